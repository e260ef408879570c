/*
 * Bottom sheet shown before leaving the app. It fills a large native ad slot with a shimmer
 * placeholder. Yes closes the host's task activities, and No only dismisses the sheet.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentBottomSheetBinding
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer

class ExitBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty VmPolicy replaces whatever process-wide VM policy was set, so no VM violations
        // are detected after this sheet opens.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        binding = FragmentBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The context is cast to Activity to call loadNativeAdWithShimmer on it. Nothing loads if
        // context is null because the fragment is detached.
        context?.let {
            (it as Activity).loadNativeAdWithShimmer(
                binding.adFrameContainerBig,
                R.layout.native_ad_view_big,
                binding.shimmerViewContainer,
                binding.adCardViewBigParent
            )
        }


        binding.btnYes.setOnClickListener {
            // finishAffinity closes this activity and the ones beneath it in the task that share
            // its affinity.
            requireActivity().finishAffinity()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }
}
