/*
 * A bottom sheet that lets the user pick a language for either the input or the output side from a
 * list loaded through the activity-scoped VoiceViewModel. Each onResume reads the "input"
 * argument, asks the view model to load the languages, then wires the observer, views and
 * listeners in that order. Each list the observer receives replaces languageList and rebuilds the
 * adapter. The companion object holds the current side, names, codes and callbacks as shared
 * static state. Typing in the search bar filters languageList by name, and clearing it restores
 * the full list.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.adapters.LanguageSelectionAdapter
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentLanguageBottomSheetBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class LanguageBottomSheet : Hilt_LanguageBottomSheet() {
    private lateinit var binding : FragmentLanguageBottomSheetBinding
    private lateinit var languageSelectionAdapter: LanguageSelectionAdapter
    /**
     * Holds the last full list from the view model. filter always searches this list, not the
     * adapter's filtered one, so an empty query can restore every language.
     */
    private var languageList = arrayListOf<DownloadLanguageModel>()
    /**
     * Scoped to the host activity, so the sheet shares the view model instance with other screens
     * of that activity.
     */
    private val voiceViewModel by activityViewModels<VoiceViewModel>()


    /**
     * Static state that outlives any sheet instance. The names and codes start as English/en-GB
     * and Afrikaans/af-ZA until other code changes them. The callbacks are never invoked in this
     * class.
     */
    companion object {
        var isInput = false
        var onItemClickForOCR : ((String, Int) -> Unit)? = null
        var onItemClick : ((String, Int) -> Unit)? = null
        var inputText = "English"
        var outputText = "Afrikaans"
        var inputCode = "en-GB"
        var outputCode = "af-ZA"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the parent to View and passes it to BottomSheetBehavior.from, which needs that
        // parent to carry a bottom sheet behavior.
        val parent = view.parent as View
        val behaviour = BottomSheetBehavior.from(parent)
        // Opens fully expanded rather than at peek height, so the whole list and search bar are
        // visible.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        binding.bannerContainerInclude.separationView.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Resizes the window when the keyboard opens, so the search results are not covered.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // A missing bundle or a missing or false "input" value selects the output side.
        isInput = arguments?.getBoolean("input") == true
        // The load is started before the observer is attached, and the list arrives through that
        // observer.
        voiceViewModel.getAllDownloadLanguage()
        setupObservers()
        setupViews()
        setupListeners()
    }


    private fun setupObservers() {
        // Each emission rebuilds the adapter from scratch, so scroll position and any filtered
        // view are reset.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { items ->
            languageList  = items
            initRC(items)
        }
    }

    private fun setupViews() {
        with(binding) {
            searchBar.text.clear()
            // isInput decides which name the header shows and which button is highlighted. The tab
            // buttons below switch sides without reloading the list.
            if (isInput) {
                selectedLanguage.text = inputText
                selectInputButton()
            } else {
                selectedLanguage.text = outputText
                selectOutputButton()
            }
            inputButton.text = inputText
            outputButton.text = outputText
            inputButton.setOnClickListener {
                selectedLanguage.text = inputText
                inputButton.text = inputText
                isInput = true
                selectInputButton()
                // Rebinds every row after isInput changes, using the lateinit adapter that initRC
                // creates.
                languageSelectionAdapter.notifyDataSetChanged()
            }
            outputButton.setOnClickListener {
                outputButton.text = outputText
                selectedLanguage.text = outputText
                isInput = false
                selectOutputButton()
                languageSelectionAdapter.notifyDataSetChanged()
            }
            icClear.setOnClickListener {
                searchBar.text.clear()
            }
        }
    }

    private fun initRC(list: ArrayList<DownloadLanguageModel>) {
        languageSelectionAdapter = LanguageSelectionAdapter(this@LanguageBottomSheet,voiceViewModel)
        binding.rcLanguage.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = languageSelectionAdapter
        }
        languageSelectionAdapter.updateList(list)
        // Returns to the top of the freshly loaded list.
        binding.rcLanguage.smoothScrollToPosition(0)
    }

    /**
     * The active side gets blue text and the selected background, while the other side is greyed
     * out; selectOutputButton mirrors this.
     */
    private fun selectInputButton() {
        binding.inputButton.setTextColor(Color.parseColor("#3B6CD0"))
        binding.inputButton.setBackgroundResource(R.drawable.btn_bg_bottomsheet_selected)
        binding.outputButton.setBackgroundResource(R.drawable.btn_bg_bottomsheet)
        binding.outputButton.setTextColor(Color.parseColor("#ADADAD"))
    }

    private fun selectOutputButton() {
        binding.outputButton.setTextColor(Color.parseColor("#3B6CD0"))
        binding.inputButton.setTextColor(Color.parseColor("#ADADAD"))
        binding.outputButton.setBackgroundResource(R.drawable.btn_bg_bottomsheet_selected)
        binding.inputButton.setBackgroundResource(R.drawable.btn_bg_bottomsheet)
    }

    private fun setupListeners() {
        with(binding) {
            binding.searchBar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty query hides the clear icon and the no-results view textView2, then
                    // restores the full languageList.
                    if (s?.length == 0) {
                        icClear.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        selectedLanguage.visibility = View.VISIBLE
                        rcLanguage.visibility = View.VISIBLE
                        textView2.visibility = View.GONE
                        languageSelectionAdapter.updateList(languageList)
                    } else {
                        // Filters first, then shows the clear icon and hides the header rows.
                        filter(s.toString())
                        icClear.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        selectedLanguage.visibility = View.GONE
                    }

                }
            })
        }
    }

    private fun filter(text: String) {
        val filteredlist: ArrayList<DownloadLanguageModel> = ArrayList()
        for (item in languageList) {
            // A case-insensitive substring match using Locale.ROOT, so "ENG" matches "English"
            // regardless of device locale.
            if (item.languageName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                filteredlist.add(item)
            }
        }
        // With no matches the adapter keeps its previous rows, but the recycler is hidden and
        // textView2 is shown instead.
        if (filteredlist.isEmpty()) {
            binding.rcLanguage.visibility = View.INVISIBLE
            binding.textView2.visibility = View.VISIBLE
        } else {
            languageSelectionAdapter.filterList(filteredlist)
            binding.rcLanguage.visibility = View.VISIBLE
            binding.textView2.visibility = View.GONE
        }
    }

}
