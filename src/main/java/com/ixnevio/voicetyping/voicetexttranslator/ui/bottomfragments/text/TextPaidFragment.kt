/*
 * Runs a text translation screen where each edit of the input field is sent to the view model for
 * online translation. When there is no connection, the text is translated offline only if both
 * selected languages are marked as downloaded. The view model's translation flow is collected to
 * show a progress bar, the result card or an error toast. The languages arrive as
 * DownloadLanguageModel rows: loading the languages seeds the download table when needed, and the
 * stored rows then fill both language spinners and their download or delete buttons. The selected
 * input and output languages are held in SharedPreferences positions, GlobalObjects positions, the
 * view model's position LiveData and LanguageBottomSheet's static names and codes, and the
 * selection and swap handlers write to these side by side. Text-to-speech playback is tracked so
 * that only one speaker icon shows the playing image.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentTextPaidBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.*
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class TextPaidFragment : BaseFragment() {

    /**
     * Created with viewModels(), so the instance is scoped to this fragment and holds the
     * translation flow and both language lists observed below.
     */
    private val voiceViewModel: VoiceViewModel by viewModels()

    /**
     * Assigned in onCreateView, so any use before that, including from the listeners, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTextPaidBinding
    /**
     * Set to true by setOutputViews once a translation result has been placed in the output card.
     */
    private var isResult = false

    private var isSpeaking = false // Track the state of the speaker
    private var currentSpeakingView: View? = null // Track which view is currently speaking

    /**
     * onResume adds these two, so onPause takes them off again.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTextPaidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing speech so audio does not keep running after the screen is no longer in
        // front.
        stopCurrentSpeaker()
        // Without these removals, each resume would stack another layout listener and another text
        // watcher, and a single keystroke would then send several translation requests.
        activity?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        binding.editText.removeTextChangedListener(textWatcher)
    }

    /**
     * The hard casts assume the host is HomeActivity, and any other host throws ClassCastException
     * here.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showBackPressIcon()
        (activity as HomeActivity).toggleBottomNavigationViewVisibility(View.VISIBLE)
        setKeyboardVisibilityListener()
        // setOnClickListener replaces earlier click handlers on each resume, while the text
        // watcher is added, which is why onPause must remove it.
        setupListeners()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a view event whose source is the runtime class's simple name.
        FirebaseEventLogger.logEvent("TextPaid_Fragment_View", mapOf("source" to javaClass.simpleName))
        // Observers are set up here and not in onResume because they are bound to
        // viewLifecycleOwner and must be registered once per view.
        setObservers()
    }

    /**
     * Downloads models for both the stored input code and the stored output code together,
     * whichever button triggered the call. Without a connection it only shows a toast.
     */
    private fun callToDownloadModel() {
        if (requireContext().isInternetConnected()) {
            // The loading dialog is shown before the download starts and stays up until the
            // callback below dismisses it.
            requireContext().showModelLoadingDialog(requireContext())
            context?.downloadModelIfNeeded(
                LanguageBottomSheet.inputCode,
                LanguageBottomSheet.outputCode
            ) { isSuccess ->
                if (isSuccess) {
                    // On success both language names are marked as downloaded, and both buttons
                    // switch to the delete label.
                    voiceViewModel.updateDownloadLanguageModel(
                        value = true,
                        LanguageBottomSheet.inputText
                    )
                    voiceViewModel.updateDownloadLanguageModel(
                        value = true,
                        LanguageBottomSheet.outputText
                    )
                    context?.showToast("Completed")
                    binding.spinnerLayout.inputButton.text =
                        context?.getString(R.string.deleteModelText)
                    binding.spinnerLayout.outputButton.text =
                        context?.getString(R.string.deleteModelText)
                } else {
                    context?.showToast("Error Downloading Model")
                }
                // Placed after the if/else so the dialog closes on success and on failure alike.
                context?.dismissModelLoadingDialog()
            }
        } else {
            showToast("Please Check your Internet Connection")
        }
    }


    /**
     * Cancels any in-flight request, clears the view model's translation, and hides the progress
     * bar, the clear button and the output card. It is called when the text becomes empty, when
     * the clear icon is tapped, or when a result arrives after the field was emptied.
     */
    fun cancelApi() {
        showProgress(false)
        voiceViewModel.cancelTranslation()
        voiceViewModel.clearTranslation()
        binding.imgRemove.visibility = View.GONE
        showOutputLayout(false)
    }

    private fun clearInputText() {
        // Setting empty text fires the text watcher's onTextChanged with an empty string, which
        // then calls cancelApi while the watcher is attached.
        binding.editText.setText("")
    }

    /**
     * Deletes the model for a single language and resets only that side's button to the download
     * label. The name is then marked as not downloaded, so the offline check fails for it
     * afterwards.
     */
    private fun deleteModel(
        isInput: Boolean,
        languageCode: String,
        languageName: String
    ) {
        requireContext().deleteModel(
            requireContext(),
            languageCode
        ) { isSuccess ->
            if (isSuccess) {
                if (isInput) {
                    binding.spinnerLayout.inputButton.text = context?.getString(R.string.download)
                } else {
                    binding.spinnerLayout.outputButton.text =
                        context?.getString(R.string.download)

                }

                voiceViewModel.updateDownloadLanguageModel(
                    value = false,
                    languageName
                )

            } else {
                requireContext().showToast(
                    "Error Deleting Model"
                )
            }
        }
    }

    /**
     * Does a linear scan that keeps the index of the last row whose name matches. For example, a
     * list of English, French, English with "English" gives 2. A name that matches no row gives 0,
     * the first entry.
     */
    fun getPositionsFromName(name: String, list: List<DownloadLanguageModel>): Int {
        var position = 0
        for (i in list.indices) {
            if (list[i].languageName == name)
                position = i
        }
        return position
    }

    /**
     * Acts as a toggle: tapping the icon that is playing stops it, and tapping another icon stops
     * the current speech and starts the new one. When nothing is playing, the tap just starts
     * speaking.
     */
    private fun handleSpeakerClick(speakerView: View, text: String, languageCode: String) {
        if (isSpeaking) {
            if (currentSpeakingView == speakerView) {
                // Stop speaking if the same view is clicked
                stopCurrentSpeaker()
            } else {
                // Stop speaking for the current view and start for the new one
                stopCurrentSpeaker()
                startSpeaking(speakerView, text, languageCode)
            }
        } else {
            // Start speaking for the clicked view
            startSpeaking(speakerView, text, languageCode)
        }
    }

    /**
     * Each call builds one bundle and one LanguageBottomSheet, shared by both spinner click
     * handlers, and sets the static LanguageBottomSheet.onItemClick callback. It runs again on
     * every downloadLanguages emission, replacing the earlier listeners, sheet and callback.
     */
    private fun initSpinnerForTextTranslationResult(
        list: ArrayList<DownloadLanguageModel>,
        spinnerLayoutBinding: SpinnerLayoutBinding,
        vm: VoiceViewModel,
    ) {
        // The coroutine starts on Default but switches to Main at once, because every step below
        // touches views.
        lifecycleScope.launch(Dispatchers.Default) {
            val ctx = requireContext()
            val bundle = Bundle()
            val languageBottomSheet = LanguageBottomSheet()

            withContext(Dispatchers.Main) {
                // The saved input position is used as an index into list, so it must lie within
                // the list's range. A null flag skips the whole block, leaving the label,
                // positions and static name and code as they were.
                val inputFlag = ctx.getLanguageFlag(
                    list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName
                )
                if (inputFlag != null) {
                    spinnerLayoutBinding.ivInputFlagSpinner.setImageResource(inputFlag)
                    spinnerLayoutBinding.spInputText.text =
                        list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName
                    vm.selectedInputLanguagePosition.value =
                        SharedPreferences.getSelectedInputPosition(requireContext())
                    LanguageBottomSheet.inputText =
                        list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName
                    LanguageBottomSheet.inputCode = list[SharedPreferences.getSelectedInputPosition(ctx)].languageCode
                    GlobalObjects.inputSelectedPosition =
                        SharedPreferences.getSelectedInputPosition(requireContext())
                }

                // Same sequence for the output side, using the saved output position.
                val outputFlag = ctx.getLanguageFlag(
                    list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName
                )
                if (outputFlag != null) {
                    spinnerLayoutBinding.ivOutputFlagSpinner.setImageResource(outputFlag)
                    spinnerLayoutBinding.spOutputText.text =
                        list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName
                    vm.selectedOutputLanguagePosition.value =
                        SharedPreferences.getSelectedOutputPosition(requireContext())
                    LanguageBottomSheet.outputText =
                        list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName
                    LanguageBottomSheet.outputCode = list[SharedPreferences.getSelectedOutputPosition(ctx)].languageCode
                    GlobalObjects.outputSelectedPosition =
                        SharedPreferences.getSelectedOutputPosition(requireContext())
                }

                // The isAdded and isVisible checks stop the shared sheet instance from being shown
                // a second time while it is already open.
                spinnerLayoutBinding.spInput.setOnClickListener {
                    if (!languageBottomSheet.isAdded && !languageBottomSheet.isVisible) {
                        LanguageBottomSheet.isInput = true
                        // The keys are overwritten on each tap, so the sheet always receives the
                        // full list and the side that was tapped.
                        bundle.putParcelableArrayList("stringList", list)
                        bundle.putBoolean("input", LanguageBottomSheet.isInput)
                        languageBottomSheet.arguments = bundle
                        languageBottomSheet.show(activity?.supportFragmentManager!!, "")
                    }
                }

                spinnerLayoutBinding.spOutput.setOnClickListener {
                    if (!languageBottomSheet.isAdded && !languageBottomSheet.isVisible) {
                        LanguageBottomSheet.isInput = false
                        bundle.putParcelableArrayList("stringList", list)
                        bundle.putBoolean("input", LanguageBottomSheet.isInput)
                        languageBottomSheet.arguments = bundle
                        languageBottomSheet.show(activity?.supportFragmentManager!!, "")
                    }
                }

                // The callback is static, so the handler assigned last replaces any earlier one.
                // The position argument is not used, and the index is recomputed from the name
                // with getPositionsFromName.
                LanguageBottomSheet.onItemClick = onItemClick@{ text, position ->
                    languageBottomSheet.dismiss()
                    // For subscribers, both buttons are shown and labelled from the view model's
                    // download check on the static input and output names.
                    if (requireContext().isSubscribed()) {
                        spinnerLayoutBinding.inputButton.visibility =
                            View.VISIBLE
                        spinnerLayoutBinding.outputButton.visibility =
                            View.VISIBLE

                        val isInputDownloaded = vm.checkDownloadLanguage(
                            LanguageBottomSheet.inputText
                        )
                        if (isInputDownloaded) {
                            spinnerLayoutBinding.inputButton.text =
                                context?.getString(R.string.deleteModelText)
                        } else {
                            spinnerLayoutBinding.inputButton.text =
                                context?.getString(R.string.download)
                        }

                        val isOutputDownloaded = vm.checkDownloadLanguage(
                            LanguageBottomSheet.outputText
                        )
                        if (isOutputDownloaded) {
                            spinnerLayoutBinding.outputButton.text =
                                context?.getString(R.string.deleteModelText)
                        } else {
                            spinnerLayoutBinding.outputButton.text =
                                context?.getString(R.string.download)
                        }

                    }
                    // Perform input logic
                    if (LanguageBottomSheet.isInput) {
                        // Input branch: it updates the positions, flag, label and static name,
                        // then returns without translating again, so the current output stays
                        // until the text is edited.
                        stopCurrentSpeaker()

                        val onItemPosition = getPositionsFromName(text, list)

                        GlobalObjects.inputSelectedPosition = onItemPosition
                        vm.selectedInputLanguagePosition.postValue(onItemPosition)
                        SharedPreferences.saveSelectedInputPosition(
                            requireContext(),
                            onItemPosition
                        )

                        val flag = ctx.getLanguageFlag(text)
                        if (flag != null) {
                            spinnerLayoutBinding.ivInputFlagSpinner.setImageResource(flag)
                        }
                        vm.selectedInputLanguagePosition.postValue(onItemPosition)
                        spinnerLayoutBinding.spInputText.text = text
                        LanguageBottomSheet.inputText = text

                        // Returns only from the onItemClick lambda, which skips the output
                        // handling below.
                        return@onItemClick
                    }

                    // Output branch: after saving the new choice it translates the current text
                    // again straight away. Offline, it does so only when both models are marked as
                    // downloaded, and an empty field just shows a toast.
                    stopCurrentSpeaker()

                    // Perform output logic
                    val onItemPosition = getPositionsFromName(text, list)

                    vm.selectedOutputLanguagePosition.postValue(
                        onItemPosition
                    )
                    GlobalObjects.outputSelectedPosition = onItemPosition

                    val flag = ctx.getLanguageFlag(text)
                    if (flag != null) {
                        spinnerLayoutBinding.ivOutputFlagSpinner.setImageResource(flag)
                    }
                    spinnerLayoutBinding.spOutputText.text = text
                    SharedPreferences.saveSelectedOutputPosition(
                        requireContext(),
                        onItemPosition
                    )
                    LanguageBottomSheet.outputText = text
                    if (requireContext().isInternetConnected()) {
                        val inputText = binding.editText.text
                        if (inputText.isNotEmpty()) {
                            voiceViewModel.translateTextForTextTranslation(
                                inputText = binding.editText.text.toString(),
                            )
                        } else {
                            showToast("Please Enter Text First")
                        }
                    } else {

                        val inputText = binding.editText.text
                        if (inputText.isNotEmpty()) {
                            if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)
                                && voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)
                            ) {
                                voiceViewModel.offlineTranslateTextForTextTranslation(
                                    inputText = binding.editText.text.toString()
                                )
                            } else {
                                context?.showToast(
                                    "Please Download the Language First then use it offline"
                                )
                            }
                        } else {
                            showToast("Please Enter Text First")
                        }
                    }
                }


                // Swap exchanges labels, flags, saved, global and view model positions and the
                // sheet's stored names. It sends no new translation, so the existing output stays
                // until the text changes.
                spinnerLayoutBinding.ivSwap.setOnClickListener {
                    it.rotate180(200)
                    // The input label is copied first, because assigning the output text to
                    // spInputText would otherwise lose it.
                    val tempText = spinnerLayoutBinding.spInputText.text.toString()

                    spinnerLayoutBinding.spInputText.text =
                        spinnerLayoutBinding.spOutputText.text
                    spinnerLayoutBinding.spOutputText.text = tempText

                    val tempDrawable =
                        spinnerLayoutBinding.ivInputFlagSpinner.drawable
                    spinnerLayoutBinding.ivInputFlagSpinner.setImageDrawable(
                        spinnerLayoutBinding.ivOutputFlagSpinner.drawable
                    )
                    spinnerLayoutBinding.ivOutputFlagSpinner.setImageDrawable(
                        tempDrawable
                    )

                    // Both positions are read before either save, so the two saves swap them. For
                    // example, input 3 and output 7 become saved input 7 and output 3.
                    val inputPosition =
                        SharedPreferences.getSelectedInputPosition(requireContext())
                    val outputPosition =
                        SharedPreferences.getSelectedOutputPosition(requireContext())

                    SharedPreferences.saveSelectedInputPosition(
                        requireContext(),
                        outputPosition
                    )
                    SharedPreferences.saveSelectedOutputPosition(
                        requireContext(),
                        inputPosition
                    )

                    GlobalObjects.inputSelectedPosition =
                        outputPosition
                    GlobalObjects.outputSelectedPosition =
                        inputPosition
                    vm.selectedInputLanguagePosition.value = outputPosition
                    vm.selectedOutputLanguagePosition.value = inputPosition


                    LanguageBottomSheet.inputText =
                        spinnerLayoutBinding.spInputText.text.toString()
                    LanguageBottomSheet.outputText =
                        spinnerLayoutBinding.spOutputText.text.toString()
                    // `also` assigns the old inputCode to outputCode, and inputCode then takes the
                    // outputCode value read before `also` ran. For example, codes "en" and "fr"
                    // become "fr" and "en".
                    LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }

                }
            }
        }
    }



    /**
     * The speaker stops first. Clearing the text also triggers the watcher's cancelApi, and the
     * output card and progress bar are hidden explicitly as well.
     */
    private fun resetViews() {
        stopCurrentSpeaker()
        clearInputText()
        showOutputLayout(false)
        showProgress(false)
    }

    /**
     * Detects the keyboard from changes in the content view's height. A shrink hides the bottom
     * navigation and banner ads, a growth shows them again, and an equal height does nothing.
     */
    private fun setKeyboardVisibilityListener() {
        val contentView =
            requireActivity().findViewById<View>(android.R.id.content) ?: return
        contentView.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Zero means no baseline is stored yet, so the first layout only records the height.
            // For example, 2000 followed by 1200 counts as the keyboard opening.
            private var mPreviousHeight: Int = 0
            override fun onGlobalLayout() {
                val newHeight = contentView.height
                if (mPreviousHeight != 0) {
                    if (mPreviousHeight > newHeight) {
                        // Keyboard is visible
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.GONE)
                        (activity as? HomeActivity)?.toggleBannerAds(View.GONE)
                    } else if (mPreviousHeight < newHeight) {
                        // Keyboard is hidden
                        (activity as? HomeActivity)?.toggleBannerAds(View.VISIBLE)
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.VISIBLE)
                    }
                }
                mPreviousHeight = newHeight
            }
        }.also { keyboardListener = it })
    }

    private fun setObservers() {
        // Seeds the download table only when checkTableIsEmpty() returns 0, adding one row per
        // language with isDownload false. It then requests all rows, which leads to the
        // downloadLanguages emission below.
        voiceViewModel.languages.observe(viewLifecycleOwner) { languages ->
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (i in 0 until languages.size) {
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            languages[i].name, languages[i].code, isDownload = false
                        )
                    )
                }
            }
            voiceViewModel.getAllDownloadLanguage()
        }

        // Each emission rebuilds the spinners, resets the output position LiveData from the saved
        // position and relabels the buttons.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { languages ->
            initSpinnerForTextTranslationResult(
                languages,
                binding.spinnerLayout,
                voiceViewModel
            )

            voiceViewModel.selectedOutputLanguagePosition.value =
                SharedPreferences.getSelectedOutputPosition(requireContext())

            spinnerButtonVisible(languages)
        }

        // Loading starts only after both observers are registered. The output card starts hidden.
        context?.let { voiceViewModel.loadLanguages(it) }
        showOutputLayout(false)

        viewLifecycleOwner.lifecycleScope.launch {
            // debounce(200) passes on a state only if no newer one arrives within 200 ms, and
            // distinctUntilChanged drops a state equal to the previous one. collectLatest cancels
            // the handling of an older state when a newer one arrives. For example, Loading
            // followed by Success 100 ms later is handled as Success alone.
            voiceViewModel.translation.debounce(200).distinctUntilChanged()
                .collectLatest { state ->
                    when (state) {
                        is TranslationState.Failed -> {
                            // On failure the progress bar is hidden and the error message, if
                            // there is one, is shown as a toast.
                            showProgress(false)
                            state.error.message?.let { context?.showToast(it) }
                            voiceViewModel.clearTranslation()
                        }

                        is TranslationState.Loading -> showProgress()
                        is TranslationState.Success -> {
                            // A result that arrives after the field was emptied is discarded
                            // through cancelApi and not displayed.
                            if (binding.editText.text.isNotEmpty()) {
                                showOutputLayout(true)
                                setOutputViews(state.data)
                                voiceViewModel.clearTranslation()
                            } else {
                                cancelApi()
                            }
                        }

                        else -> Unit
                    }
                }
        }

    }

    /**
     * Shows a result and hides the paste, mic and translate controls. It also saves the
     * translation through the view model. The output buttons are rebound on each call, so their
     * lambdas capture the latest conversationModel.
     */
    fun setOutputViews(conversationModel: ConversationModel) = with(binding) {
        outputText.setText(conversationModel.outputText)
        // A scrolling movement method lets long output text scroll inside its view.
        binding.outputText.movementMethod = ScrollingMovementMethod()
        progressBar.visibility = View.GONE
        paste.visibility = View.GONE
        icMic.visibility = View.GONE
        separator.visibility = View.VISIBLE
        isResult = true
        btnTranslate.visibility = View.GONE
        icSpeakInput.visibility = View.VISIBLE
        btnCopyIn.visibility = View.VISIBLE
        // Runs on every displayed result, so each debounced result produced while typing is saved.
        voiceViewModel.saveTranslation(conversationModel)

        // Set EditText cursor at the end without selecting the text
        binding.editText.setSelection(editText.text.length)

        // Keeps the input editable and selectable after the result is shown.
        binding.editText.isFocusableInTouchMode = true
        binding.editText.setTextIsSelectable(true)

        binding.btnCopy.setOnClickListener {
            outputCard.context?.let { context -> context.copyText(conversationModel.outputText) }
        }

        icSpeak.setOnClickListener {
            handleSpeakerClick(icSpeak, conversationModel.outputText, conversationModel.outputLanguageCode)
        }


        // Resets the screen, then pops the back stack using the output card's NavController.
        ivAdd.setOnClickListener {
            resetViews()
            outputCard.findNavController().popBackStack()
        }

        // Shares the text currently in the output view, not the captured model.
        icShare.setOnClickListener {
            outputCard.context.shareText(binding.outputText.text.toString())
        }

        // The bookmark callback reports the new state, which chooses the toast text and the filled
        // or empty star icon.
        binding.ivBookmark.setOnClickListener { btn ->
            voiceViewModel.bookMarkItem(conversationModel) { isBookmarked ->
                outputCard.context?.let {
                    if (isBookmarked) {
                        it.showToast(requireContext().getString(R.string.addFavourite))
                        binding.ivBookmark.setImageResource(R.drawable.star_black_filled)
                    } else {
                        it.showToast(requireContext().getString(R.string.removeFavourite))
                        binding.ivBookmark.setImageResource(R.drawable.star_black)
                    }
                }
            }
        }

        showOutputLayout()
    }

    private fun setupListeners() {
        // Speaks the input using the view model's selected input language code, not
        // LanguageBottomSheet.inputCode.
        binding.icSpeakInput.setOnClickListener {
            handleSpeakerClick(
                binding.icSpeakInput,
                binding.editText.text.toString(),
                voiceViewModel.getSelectedInputLanguageCode(requireContext())
            )
        }

        binding.btnCopyIn.setOnClickListener {
            // Copies only when the field is not empty, so an empty tap shows no toast.
            if (binding.editText.text?.isNotEmpty() == true) {
                copyText(binding.editText.text.toString())
                showToast(requireContext().getString(R.string.textCopied))
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change to non-empty text sends a request, because the debounce applies only to
            // collecting the result states and not to sending requests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.imgRemove.visibility = View.VISIBLE
                    if (requireActivity().isInternetConnected()) {
                        voiceViewModel.translateTextForTextTranslation(s.toString())
                    } else {
                        if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)
                            && voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)
                        ) {
                            voiceViewModel.offlineTranslateTextForTextTranslation(s.toString())
                        } else {
                            context?.showToast(
                                "Please Download the Language First then use it offline"
                            )
                        }
                    }
                } else {
                    // Empty text cancels any request and hides the result, for example after the
                    // last character is deleted.
                    cancelApi()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { textWatcher = it })

        binding.backPress.setOnClickListener { findNavController().popBackStack() }

        binding.imgRemove.setOnClickListener {
            // Clearing the text already calls cancelApi through the watcher, and the explicit call
            // repeats it after stopping the speaker.
            binding.editText.text.clear()
            stopCurrentSpeaker()
            cancelApi()
        }

        // If the input language is marked as downloaded, only that model is deleted. Otherwise
        // models for both sides are downloaded.
        binding.spinnerLayout.inputButton.setOnClickListener {
            if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                deleteModel(
                    isInput = true,
                    languageCode = LanguageBottomSheet.inputCode,
                    languageName = LanguageBottomSheet.inputText
                )
            } else {
                callToDownloadModel()
            }
        }

        // Same logic for the output side, which passes the output code positionally.
        binding.spinnerLayout.outputButton.setOnClickListener {
            if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                deleteModel(
                    isInput = false,
                    LanguageBottomSheet.outputCode,
                    languageName = LanguageBottomSheet.outputText
                )
            } else {
                callToDownloadModel()
            }
        }
    }


    /**
     * The card, its container and the separator are always switched together.
     */
    fun showOutputLayout(show: Boolean = true) {
        binding.outputCard.visibility = if (show) View.VISIBLE else View.GONE
        binding.constraintLayout2.visibility = if (show) View.VISIBLE else View.GONE
        binding.separator.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE keeps the translate button's space in the layout while the progress bar shows.
     */
    fun showProgress(show: Boolean = true) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnTranslate.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Only subscribers get the buttons shown and labelled. The saved positions index the list
     * directly, so they must lie within its range.
     */
    private fun spinnerButtonVisible(listOfDownloadLanguage: ArrayList<DownloadLanguageModel>) {
        if (requireContext().isSubscribed()) {
            val isInputDownloaded =
                listOfDownloadLanguage[SharedPreferences.getSelectedInputPosition(requireContext())].isDownload
            val isOutputDownloaded =
                listOfDownloadLanguage[SharedPreferences.getSelectedOutputPosition(requireContext())].isDownload

            if (isInputDownloaded) {
                binding.spinnerLayout.inputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE
            } else {
                binding.spinnerLayout.inputButton.text = context?.getString(R.string.download)
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE
            }

            if (isOutputDownloaded) {
                binding.spinnerLayout.outputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            } else {
                binding.spinnerLayout.outputButton.text = context?.getString(R.string.download)
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Empty text is ignored. Otherwise the icon switches to the playing image, and the completion
     * callback restores it and clears the tracking state.
     */
    private fun startSpeaking(speakerView: View, text: String, languageCode: String) {
        if (text.isEmpty()) return

        (speakerView as? ImageView)?.setImageResource(R.drawable.audio)
        isSpeaking = true
        currentSpeakingView = speakerView

        speaker.speakText(text, languageCode) {
            (speakerView as? ImageView)?.setImageResource(R.drawable.ic_speak)
            isSpeaking = false
            currentSpeakingView = null
        }
    }

    /**
     * Resets the icon and both tracking fields even when nothing is playing, so it is called
     * before every new selection, on pause and when the input is cleared.
     */
    fun stopCurrentSpeaker() {
        speaker.stopSpeaker()
        (currentSpeakingView as? ImageView)?.setImageResource(R.drawable.ic_speak)
        isSpeaking = false
        currentSpeakingView = null
    }

}
