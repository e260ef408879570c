package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentFavouriteBottomSheetBinding
import com.ixnevio.voicetyping.voicetexttranslator.interfaces.FavouriteBottomSheetItemClick

class FavouriteBottomSheet(private val favouriteBottomSheetItemClick: FavouriteBottomSheetItemClick? = null) :
    BottomSheetDialogFragment() {
    private lateinit var binding: FragmentFavouriteBottomSheetBinding
    /**
     * Applies the custom bottom sheet style to this dialog.
     */
    override fun getTheme() = R.style.CustomBottomSheetDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteBottomSheetBinding.inflate(inflater,container,false)
        // Listeners are attached right after inflation because binding is lateinit and must exist
        // first.
        setupListeners()
        return binding.root

    }

    private fun setupListeners() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // The callback runs before dismiss, so it is delivered while the sheet is still
            // attached. A sheet the framework re-created (rotation, restored process) has no
            // callback and reports to its host activity instead.
            (favouriteBottomSheetItemClick ?: activity as FavouriteBottomSheetItemClick).onBottomSheetItemClick()
            dismiss()
        }
    }
}
