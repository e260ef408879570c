/*
 * Shows one text translation and its language controls. On view creation it registers observers
 * and then calls loadLanguages. The language list seeds the downloaded-language table if that
 * table is empty, and then requests the download list. Each download list that arrives rebuilds
 * the spinner, sets the download/delete button labels and, when a "text" argument is present,
 * translates it online or offline depending on connectivity. A coroutine collects translation
 * states: Loading shows progress, Failed shows the error message, and Success counts towards the
 * subscription dialog and fills the output views. Language choice, swap and the model buttons keep
 * SharedPreferences positions, GlobalObjects positions, view model positions and the fields
 * reached through LanguageBottomSheet in step. Speech playback is tracked by isSpeaking and
 * currentSpeakingView, so only one speaker icon is active at a time.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentTextResultBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showPremiumBuyDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showSubscriptionDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point, which lets the viewModels() delegate below obtain an injected VoiceViewModel.
 */
@AndroidEntryPoint
class TextResultFragment : Hilt_TextResultFragment() {

    /**
     * Inflated in onCreateView. Most accesses go through ?. but the `!!` uses assume the view
     * exists when they run.
     */
    var binding: FragmentTextResultBinding? = null
    private var isResult = false
    /**
     * Set and cleared together with currentSpeakingView; true only between a speakText call and
     * its completion callback or a stop.
     */
    private var isSpeaking = false


    /**
     * The speaker icon currently showing the playing drawable, so it can be restored when playback
     * is stopped from elsewhere.
     */
    private var currentSpeakingView: ImageView? = null
    private val voiceViewModel: VoiceViewModel by viewModels()

    /**
     * Called from every onResume. setOnClickListener replaces the previous listener, so repeated
     * calls do not stack handlers.
     */
    private fun setupListeners() {


        // Speaks the input text in the view model's selected input language code. A second tap on
        // the same icon while it plays stops playback instead.
        binding?.icSpeakInput?.setOnClickListener {
            handleSpeakerClick(
                binding!!.icSpeakInput, binding?.editText?.text.toString(),
                voiceViewModel.getSelectedInputLanguageCode(requireContext())
            )
        }
        binding?.btnCopyIn?.setOnClickListener {
            binding?.editText?.let {
                // Copies and toasts only for non-empty input; an empty field does nothing.
                if (it.text != null && it.text.isNotEmpty()) {
                    copyText(
                        binding?.editText?.text.toString()
                    )
                    showToast(requireContext().getString(R.string.textCopied))
                }
            }
        }
    }

    /**
     * Order matters: both LiveData observers are registered before loadLanguages is called, so the
     * chain languages → getAllDownloadLanguage → downloadLanguages is observed from its first
     * emission.
     */
    private fun setObservers() {
        voiceViewModel.languages.observe(viewLifecycleOwner) { languagesList ->
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (index in languagesList.indices) {
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            languagesList[index].name,
                            languagesList[index].code,
                            false

                        )
                    )

                }

            }

            // Requested whether or not seeding ran. The result arrives through the
            // downloadLanguages observer below.
            voiceViewModel.getAllDownloadLanguage()


        }

        // Runs on every emission of the download list. The spinner is rebuilt each time, and a
        // non-empty "text" argument is translated again each time.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { languagesList ->

            initSpinnerForTextTranslationResult(
                languagesList,
                binding?.spinnerLayout!!,
                voiceViewModel
            )

            val text = arguments?.getString("text")
            if (!text.isNullOrEmpty()) {

                // Restores the saved output position into the view model before the translate call
                // is made.
                voiceViewModel.selectedOutputLanguagePosition.value =
                    SharedPreferences.getSelectedOutputPosition(requireContext())

                // Connectivity is checked at this moment only. Without a connection the offline
                // translation path is taken.
                if (requireActivity().isInternetConnected()) {
                    //online
                    voiceViewModel.translateTextForTextTranslation(text)

                } else {
                    //offline

                    voiceViewModel.offlineTranslateTextForTextTranslation(text)
                }
            }

            // download button
            val isInputDownloaded =
                languagesList[SharedPreferences.getSelectedInputPosition(requireContext())].isDownload
            // Both lookups index the list with saved positions, so each saved position must be
            // below languagesList.size or the lookup throws.
            val isOutputDownloaded =
                languagesList[SharedPreferences.getSelectedOutputPosition(requireContext())].isDownload

            // Each button is shown in either case; only the label differs. A downloaded model
            // offers deletion, otherwise download.
            if (isInputDownloaded) {
                binding!!.spinnerLayout.inputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding!!.spinnerLayout.inputButton.visibility = View.VISIBLE
            } else {
                binding!!.spinnerLayout.inputButton.text =
                    context?.getString(R.string.download)
                binding!!.spinnerLayout.inputButton.visibility = View.VISIBLE
            }
            if (isOutputDownloaded) {
                binding!!.spinnerLayout.outputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding!!.spinnerLayout.outputButton.visibility = View.VISIBLE
            } else {
                binding!!.spinnerLayout.outputButton.text =
                    context?.getString(R.string.download)
                binding!!.spinnerLayout.outputButton.visibility = View.VISIBLE
            }


        }
        // Starts the language chain observed above.
        voiceViewModel.loadLanguages(
            requireContext()
        )


        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect state changes for translation
            voiceViewModel.translation.collect { state ->
                when (state) {
                    is TranslationState.Loading -> showProgress()
                    is TranslationState.Failed -> {
                        // Hides progress first. A toast appears only when the error carries a
                        // non-null message and the fragment still has a context.
                        showProgress(false)
                        // Show error message to the user
                        state.error.message?.let {
                            context?.let { context ->
                                context.showToast(
                                    it
                                )
                            }

                        }

                        voiceViewModel.clearTranslation()
                    }

                    is TranslationState.Success -> {
                        // Counts every successful translation before the output is shown,
                        // including re-translations after the output language changes.
                        counterForSubscription()
                        setOutputViews(state.data)
                        voiceViewModel.clearTranslation()
                    }
                    else -> {}

                }
            }
        }


    }

    /**
     * The counter lives in GlobalObjects, so counts carry across fragment instances. Tracing
     * successive calls: the 2nd shows the dialog, the 6th resets to 0 and shows it, then the 8th
     * (counter 2) and the 12th (counter 6) show it again. The dialog appears at 2, 6, 8, 12, 14,
     * 18 and so on.
     */
    fun counterForSubscription() {
        GlobalObjects.dialogShowCounter += 1
        when (GlobalObjects.dialogShowCounter) {
            2 -> {
                context?.let { it.showSubscriptionDialog(requireActivity()) }
            }

            6 -> {
                GlobalObjects.dialogShowCounter = 0 // Reset counter before showing the dialog
                context?.let { it.showSubscriptionDialog(requireActivity()) }
            }
        }
    }

    /**
     * Downloads the models for both the input and output codes held by LanguageBottomSheet,
     * whichever button was pressed. On success both language names are marked downloaded and both
     * buttons switch to the delete label. Without a connection only a toast is shown and no
     * loading dialog opens.
     */
    private fun callToDownloadModel() {
        if (requireContext().isInternetConnected()) {
            requireContext().showModelLoadingDialog(
                requireContext()
            )
            context?.downloadModelIfNeeded(
                LanguageBottomSheet.inputCode,
                LanguageBottomSheet.outputCode
            ) { downloaded ->
                if (downloaded) {
                    voiceViewModel.updateDownloadLanguageModel(
                        true,
                        LanguageBottomSheet.inputText
                    )
                    voiceViewModel.updateDownloadLanguageModel(
                        true,
                        LanguageBottomSheet.outputText
                    )
                    context?.let { it.showToast("Completed") }
                    binding?.spinnerLayout?.inputButton?.text =
                        context?.getString(R.string.deleteModelText)
                    binding?.spinnerLayout?.outputButton?.text =
                        context?.getString(R.string.deleteModelText)
                } else {
                    context?.let { it.showToast("Error Downloading Model") }
                }
                // Runs after both the success and failure branches, so the loading dialog opened
                // above is closed either way.
                context?.dismissModelLoadingDialog()

            }
        } else {
            showToast("Please Check your Internet Connection")

        }
    }

    /**
     * Deletes one model by code. On success only the pressed side's button returns to the download
     * label, and the record is updated by language name. The Context receiver on the call below
     * selects the imported extension, not this method of the same name.
     */
    private fun deleteModel(isInput: Boolean, code: String, name: String) {
        requireContext().deleteModel(
            requireContext(), code
        ) { deleted ->
            if (deleted) {
                if (isInput) {
                    binding?.spinnerLayout?.inputButton?.text =
                        context?.getString(R.string.download)

                } else {
                    binding?.spinnerLayout?.outputButton?.text =
                        context?.getString(R.string.download)
                }
                voiceViewModel.updateDownloadLanguageModel(false, name)
            } else {
                requireContext().showToast("Error Deleting Model")
            }
        }
    }

    /**
     * Linear scan that keeps the last matching index. It returns 0 when no name matches. For
     * example, with ["English", "French"], "French" gives 1 and an absent name gives 0, the first
     * language.
     */
    fun getPositionsFromName(languageName: String, languages: List<DownloadLanguageModel>): Int {
        var foundPosition = 0

        for ((index, languageModel) in languages.withIndex()) {
            if (languageModel.languageName == languageName) {

                foundPosition = index
            }

        }
        return foundPosition
    }

    /**
     * Launched on Dispatchers.Default, but all view and LiveData work runs inside
     * withContext(Main). One Bundle and one LanguageBottomSheet instance are created per call and
     * reused by both spinner taps. onItemClick is assigned through the class, so the most recent
     * call's callback is the one the sheet invokes.
     */
    private fun initSpinnerForTextTranslationResult(
        languages: ArrayList<DownloadLanguageModel>,
        spinnerLayout: SpinnerLayoutBinding,
        model: VoiceViewModel
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            val c = requireContext()
            val arguments = Bundle()
            val languageBottomSheet = LanguageBottomSheet()

            withContext(Dispatchers.Main) {
                // Initialize Input Text
                c.getLanguageFlag(languages[requireContext().run {
                    SharedPreferences.getSelectedInputPosition(this)
                }].languageName)?.let {
                    spinnerLayout.ivInputFlagSpinner.setImageResource(
                        it
                    )
                    spinnerLayout.spInputText
                        .setText(
                            languages[requireContext().run {
                                SharedPreferences.getSelectedInputPosition(this)
                            }].languageName
                        )
                    // Assigning value (setValue) is permitted here because this block runs on the
                    // main dispatcher.
                    model.selectedInputLanguagePosition.value =
                        SharedPreferences.getSelectedInputPosition(requireContext())

                    LanguageBottomSheet.inputText = languages[requireContext().run {
                        SharedPreferences.getSelectedInputPosition(this)
                    }].languageName
                    // Name and code are read from the same saved position, so they describe the
                    // same list entry.
                    LanguageBottomSheet.inputCode = languages[SharedPreferences.getSelectedInputPosition(c)].languageCode
                    GlobalObjects.inputSelectedPosition =
                        SharedPreferences.getSelectedInputPosition(requireContext())
                }

                // Initialize Output Text
                c.getLanguageFlag(languages[requireContext().run {
                    SharedPreferences.getSelectedOutputPosition(this)
                }].languageName)?.let {
                    spinnerLayout.ivOutputFlagSpinner.setImageResource(
                        it
                    )
                    spinnerLayout.spOutputText
                        .setText(
                            languages[requireContext().run {
                                SharedPreferences.getSelectedOutputPosition(this)
                            }].languageName
                        )
                    model.selectedOutputLanguagePosition.value =
                        SharedPreferences.getSelectedOutputPosition(requireContext())

                    LanguageBottomSheet.outputText = languages[requireContext().run {
                        SharedPreferences.getSelectedOutputPosition(this)
                    }].languageName
                    LanguageBottomSheet.outputCode = languages[SharedPreferences.getSelectedOutputPosition(c)].languageCode
                    GlobalObjects.outputSelectedPosition =
                        SharedPreferences.getSelectedOutputPosition(requireContext())
                }

                // Marks the sheet for input selection both through the class field and the "input"
                // argument. The shared Bundle is overwritten before each show.
                spinnerLayout.spInput.setOnClickListener {
                    LanguageBottomSheet.isInput = true
                    arguments.putBoolean("input", true)
                    languageBottomSheet.arguments = arguments

                    // Shows the same sheet instance on every tap, using the activity's fragment
                    // manager. The `!!` requires the fragment to be attached.
                    languageBottomSheet.show(activity?.supportFragmentManager!!, "")
                }

                // Same as the input tap, with the flag set to false for output selection.
                spinnerLayout.spOutput.setOnClickListener {
                    LanguageBottomSheet.isInput = false
                    arguments.putBoolean("input", false)
                    languageBottomSheet.arguments = arguments

                    languageBottomSheet.show(activity?.supportFragmentManager!!, "")
                }

                // Button labels are derived from the sheet's inputText/outputText as they stand
                // when the callback starts. The chosen item is stored into those fields only at
                // the end of each branch below.
                LanguageBottomSheet.onItemClick = { item, _ ->
                    languageBottomSheet.dismiss()
                    spinnerLayout.inputButton.visibility = View.VISIBLE
                    spinnerLayout.outputButton.visibility = View.VISIBLE

                    if (model.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                        spinnerLayout.inputButton.text =
                            context?.getString(R.string.deleteModelText)
                    } else {
                        spinnerLayout.inputButton.text =
                            context?.getString(R.string.download)
                    }

                    if (model.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                        spinnerLayout.outputButton.text =
                            context?.getString(R.string.deleteModelText)
                    } else {
                        spinnerLayout.outputButton.text =
                            context?.getString(R.string.download)
                    }

                    if (LanguageBottomSheet.isInput) {
                        // Stops any playback because the spoken language is about to change.
                        stopCurrentSpeakerAndReset()
                        // An item name missing from the list maps to position 0.
                        val position = getPositionsFromName(item, languages)
                        GlobalObjects.inputSelectedPosition = position
                        // postValue hands the value to the main thread asynchronously, unlike the
                        // value assignments used at initialisation.
                        model.selectedInputLanguagePosition.postValue(position)
                        SharedPreferences.saveSelectedInputPosition(requireContext(), position)

                        // Handle flag setting
                        c.getLanguageFlag(item)?.let {
                            spinnerLayout.ivInputFlagSpinner.setImageResource(it)
                        }

                        model.selectedInputLanguagePosition.postValue(position)
                        spinnerLayout.spInputText.setText(item)
                        LanguageBottomSheet.inputText = item
                    } else {
                        // Output branch. Unlike the input branch, it re-translates the current
                        // input text into the new language.
                        stopCurrentSpeakerAndReset()
                        val position = getPositionsFromName(item, languages)
                        model.selectedOutputLanguagePosition.postValue(position)
                        GlobalObjects.outputSelectedPosition = position

                        // Handle flag setting
                        c.getLanguageFlag(item)?.let {
                            spinnerLayout.ivOutputFlagSpinner.setImageResource(it)
                        }

                        spinnerLayout.spOutputText.setText(item)
                        // Saved before the translate call below is made.
                        SharedPreferences.saveSelectedOutputPosition(requireContext(), position)
                        // Translates the current input text into the newly picked output language;
                        // connectivity decides the online or the offline path.
                        if (requireActivity().isInternetConnected()) {
                            voiceViewModel.translateTextForTextTranslation(binding?.editText?.text.toString())
                        } else {
                            voiceViewModel.offlineTranslateTextForTextTranslation(binding?.editText?.text.toString())
                        }
                        // Written after the translation request, so the sheet field holds the new
                        // output name from here on.
                        LanguageBottomSheet.outputText = item
                    }
                }

                // Swaps the labels, the flags, the saved, global and view model positions and the
                // sheet's names, so all of them stay consistent with each other.
                spinnerLayout.ivSwap.setOnClickListener {
                    it.rotate180(200)
                    // Swaps the labels through a temporary value, and the flags the same way
                    // below.
                    val tempText = spinnerLayout.spInputText.text.toString()
                    spinnerLayout.spInputText.text = spinnerLayout.spOutputText.text
                    spinnerLayout.spOutputText.text = tempText

                    val tempDrawable = spinnerLayout.ivInputFlagSpinner.drawable
                    spinnerLayout.ivInputFlagSpinner.setImageDrawable(spinnerLayout.ivOutputFlagSpinner.drawable)
                    spinnerLayout.ivOutputFlagSpinner.setImageDrawable(tempDrawable)

                    // Swap the positions
                    val inputPosition = SharedPreferences.getSelectedInputPosition(requireContext())
                    // Both positions are read before either is saved. Reading after the first save
                    // would return the same position twice.
                    val outputPosition = SharedPreferences.getSelectedOutputPosition(requireContext())

                    SharedPreferences.saveSelectedInputPosition(requireContext(), outputPosition)
                    SharedPreferences.saveSelectedOutputPosition(requireContext(), inputPosition)

                    GlobalObjects.inputSelectedPosition = outputPosition
                    GlobalObjects.outputSelectedPosition = inputPosition
                    // Direct value assignment, because click listeners run on the main thread. The
                    // swap does not trigger a new translation.
                    model.selectedInputLanguagePosition.value = outputPosition
                    model.selectedOutputLanguagePosition.value = inputPosition
                    // Names are taken from the labels after they were swapped.
                    LanguageBottomSheet.inputText =
                        spinnerLayout.spInputText.text.toString()
                    LanguageBottomSheet.outputText =
                        spinnerLayout.spOutputText.text.toString()
                    // Kotlin swap idiom: with inputCode "en" and outputCode "fr", `also` yields
                    // "fr` and its block sets outputCode to "en"; then inputCode becomes "fr".
                    LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }
                }
            }
        }
    }


    /**
     * Switches the screen into result mode. Both texts are filled, the progress, paste and mic
     * views are hidden, and the result controls are shown. The input is made non-focusable so it
     * cannot be edited. Every listener set here captures this conversationModel, so each new
     * result rebinds them.
     */
    fun setOutputViews(conversationModel: ConversationModel) {
        binding?.let {
            val outputCard = it.outputCard
            it.apply {
                editText.setText(conversationModel.inputText)
                // Lets long text scroll inside the view.
                editText.movementMethod = ScrollingMovementMethod()  // Enable scrolling

                outputText.setText(conversationModel.outputText)
                outputText.movementMethod = ScrollingMovementMethod()  // Enable scrolling

                progressBar.visibility = View.GONE
                paste.visibility = View.GONE
                icMic.visibility = View.GONE
                separator.visibility = View.VISIBLE
                ivAdd.visibility = View.VISIBLE
                isResult = true
                icSpeakInput.visibility = View.VISIBLE
                btnCopyIn.visibility = View.VISIBLE
                // Both focus flags are cleared, which keeps the field from receiving keyboard
                // input.
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false

                // Runs on every success, so each re-translation is saved as well.
                voiceViewModel.saveTranslation(conversationModel)
                // Copies the model's output text. Sharing below reads the view instead.
                btnCopy.setOnClickListener {
                    outputCard.context?.let { context ->
                        context.copyText(conversationModel.outputText)
                    }
                }
                // Speaks the output in the model's output language code, sharing toggle state with
                // the input speaker.
                icSpeak.setOnClickListener {
                    handleSpeakerClick(icSpeak, conversationModel.outputText, conversationModel.outputLanguageCode)
                }
                // Clears the input, hides the output and stops speech before popping back.
                ivAdd.setOnClickListener {
                    resetViews()
                    outputCard.findNavController().popBackStack()
                }

                icShare.setOnClickListener {
                    // Shares whatever the output view currently shows rather than
                    // conversationModel.outputText.
                    outputCard.context.shareText(binding?.outputText?.text.toString())
                }

                ivBookmark.setOnClickListener {
                    // The callback reports the new bookmark state; the toast and the star icon
                    // follow it.
                    voiceViewModel.bookMarkItem(conversationModel) { isBookmarked ->
                        outputCard.context?.let { context ->
                            if (isBookmarked) {
                                context.showToast(
                                    requireContext().getString(R.string.addFavourite)
                                )
                                ivBookmark.setImageResource(R.drawable.star_black_filled)
                            } else {
                                context.showToast(
                                    requireContext().getString(R.string.removeFavourite)
                                )
                                ivBookmark.setImageResource(R.drawable.star_black)
                            }
                        }

                    }
                }

                // Output card is made visible only after all views and listeners are set.
                showOutputLayout()
            }
        }
    }


    private fun clearInputText() {
        binding?.editText?.setText("")
    }

    private fun showOutputLayout(show: Boolean = true) {
        binding?.outputCard?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showProgress(isProgress: Boolean = true) {
        binding?.progressBar?.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /**
     * Speech is stopped first so no icon is left in the playing state once the output is hidden.
     */
    private fun resetViews() {
        stopCurrentSpeakerAndReset()
        clearInputText()
        showOutputLayout(false)
        showProgress(false)
    }

    /**
     * Tapping the icon that is playing stops it. Tapping another icon stops the current playback
     * and starts the new one. For example, tapping input while output plays resets the output icon
     * and shows the playing drawable on the input icon. The completion callback restores the icon
     * and clears the tracking state.
     */
    private fun handleSpeakerClick(
        speakerView: ImageView,
        textToSpeak: String,
        languageCode: String
    ) {
        if (isSpeaking && currentSpeakingView == speakerView) {
            stopCurrentSpeakerAndReset()
            return
        }
        stopCurrentSpeakerAndReset()
        currentSpeakingView = speakerView
        speakerView.setImageResource(R.drawable.audio)
        isSpeaking = true
        speaker.speakText(textToSpeak, languageCode) {
            speakerView.setImageResource(R.drawable.ic_speak)
            currentSpeakingView = null
            isSpeaking = false
        }
    }

    /**
     * Does nothing when no playback is tracked.
     */
    fun stopCurrentSpeakerAndReset() {
        if (isSpeaking) {
            speaker.stopSpeaker()
            currentSpeakingView?.setImageResource(R.drawable.ic_speak)
            currentSpeakingView = null
            isSpeaking = false
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which attaches the listeners and observers.
        binding = FragmentTextResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Stops playback whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopCurrentSpeakerAndReset()
    }

    /**
     * The host must be HomeActivity; the casts below throw for any other activity.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showBackPressIcon()
        (activity as HomeActivity).toggleBottomNavigationViewVisibility(View.GONE)
        // Listeners are re-attached on every resume.
        setupListeners()

    }

    /**
     * Back and remove both pop the back stack, but only remove stops speech first. Observers are
     * registered before the model buttons are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backPress?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.imgRemove?.setOnClickListener {
            stopCurrentSpeakerAndReset()
            findNavController().popBackStack()
        }
        setObservers()

        // Subscribed users toggle delete or download directly. Others may delete freely, but
        // downloading needs a connection and then the premium dialog, whose onDone starts the
        // download. callToDownloadModel downloads both sides' models.
        binding?.spinnerLayout?.inputButton?.setOnClickListener {
            if (requireContext().isSubscribed()) {
                if (voiceViewModel.checkDownloadLanguage(
                        LanguageBottomSheet.inputText
                    )
                ) {
                    deleteModel(
                        isInput = true,
                        LanguageBottomSheet.inputCode,
                        LanguageBottomSheet.inputText
                    )
                } else {
                    callToDownloadModel()

                }
            } else {
                if (voiceViewModel.checkDownloadLanguage(
                        LanguageBottomSheet.inputText
                    )
                ) {
                    deleteModel(
                        isInput = true,
                        LanguageBottomSheet.inputCode,
                        LanguageBottomSheet.inputText
                    )
                } else if (requireContext().isInternetConnected()) {
                    // Ask the user to subscribe to proceed
                    requireContext().showPremiumBuyDialog(
                        requireActivity(), onDone = {
                            callToDownloadModel()

                        },
                        onError = {
                            requireContext().showToast("Error")
                        })
                } else {
                    showToast("Please Check your Internet Connection")
                }

            }

        }


        // Mirrors the input button, using the output name and code and isInput = false.
        binding?.spinnerLayout?.outputButton?.setOnClickListener {

            if (requireContext().isSubscribed()) {
                if (voiceViewModel.checkDownloadLanguage(
                        LanguageBottomSheet.outputText
                    )
                ) {
                    deleteModel(
                        isInput = false,
                        LanguageBottomSheet.outputCode,
                        LanguageBottomSheet.outputText
                    )
                } else {
                    callToDownloadModel()

                }
            } else {
                if (voiceViewModel.checkDownloadLanguage(
                        LanguageBottomSheet.outputText
                    )
                ) {
                    deleteModel(
                        isInput = false,
                        LanguageBottomSheet.outputCode,
                        LanguageBottomSheet.outputText
                    )
                } else if (requireContext().isInternetConnected()) {
                    // Ask the user to subscribe to proceed
                    requireContext().showPremiumBuyDialog(
                        requireActivity(), onDone = {
                            callToDownloadModel()

                        },
                        onError = {
                            requireContext().showToast("Error")
                        })
                } else {
                    showToast("Please Check your Internet Connection")
                }

            }
        }

    }

}
