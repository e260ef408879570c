/*
 * Lets the user pick an audio file, hands it to AudioViewModel.getAudioResult, and shows the
 * returned text with translate, speak, copy, share and bookmark actions. It also toggles download
 * or delete of offline language models. onCreate builds audioViewModel and onCreateView inflates
 * binding, so both exist before onViewCreated registers observers and listeners. Results arrive
 * through two flow collectors that receive this fragment; internal helpers such as setOutputViews
 * and resetViews are the view operations they can reach. isSpeaking and currentSpeakingView
 * together track one text-to-speech playback at a time, and onPause and onStop end it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentAudioTranslationBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.AudioViewModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioState
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.checkStoragePermission
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showSubscriptionDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment's dependencies; the host activity must also be a Hilt entry point.
 */
@AndroidEntryPoint
class AudioTranslation : Hilt_AudioTranslation() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes together with audioViewModel.
     */
    internal val voiceViewModel: VoiceViewModel by viewModels()
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var audioViewModel: AudioViewModel
    /**
     * True only between starting a playback and either its completion callback or
     * stopCurrentSpeakerAndReset.
     */
    private var isSpeaking = false
    /**
     * The icon currently showing the playing drawable, or null when nothing is speaking; it is
     * used to restore that icon when playback stops.
     */
    private var currentSpeakingView: ImageView? = null
    /**
     * Assigned in onCreateView and never cleared, so it always points at the most recently
     * inflated view.
     */
    internal lateinit var binding: FragmentAudioTranslationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioViewModel = ViewModelProvider(this)[AudioViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAudioTranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stopping here keeps speech from continuing after the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopCurrentSpeakerAndReset()
    }

    /**
     * The toolbar title, back icon and bottom navigation are reapplied on every resume; the cast
     * throws ClassCastException if the host is not HomeActivity.
     */
    override fun onResume() {
        super.onResume()


        (activity as HomeActivity).hideBackPressIcon()
        (activity as HomeActivity).setToolBarTitle(requireContext().getString(R.string.audioTranslations))
        (activity as HomeActivity).toggleBottomNavigationViewVisibility(View.VISIBLE)
    }

    override fun onStop() {
        super.onStop()
        // Runs after onPause has already stopped playback, so this call normally does nothing
        // because isSpeaking is false.
        stopCurrentSpeakerAndReset()
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
     * re-registered for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventLogger.logEvent(
            "AudioTranslation_Fragment_View",
            mapOf("source" to this.javaClass.simpleName)
        )
        setupObserver()
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        // The interstitial flag is set before any permission or picker screen opens, and it stays
        // set even when permission is denied.
        uploadFile.setOnClickListener {
            InterstitialHandler.isInterstitialShowing = true
            FirebaseEventLogger.logEvent("Audio_UploadFile_Click")
            // Both branches end in the same picker callback; the internet check runs only after a
            // file is chosen, and resetViews clears the previous result before the new request.
            if (requireContext().checkStoragePermission()) {
                launchGallery { audioFile ->
                    if (requireActivity().isInternetConnected()) {
                        FirebaseEventLogger.logEvent("Audio_File_Selected", mapOf("fileName" to audioFile))
                        resetViews()
                        audioViewModel.getAudioResult(audioFile)
                    } else {
                        showToast("Please Check your Internet Connection then Try Again")
                    }
                }
            } else {
                // The permission result arrives asynchronously; the picker opens only on a granted
                // result.
                takeAudioStoragePermission { permissionsGranted ->
                    if (permissionsGranted) {
                        FirebaseEventLogger.logEvent("Audio_Storage_Permission_Granted")
                        launchGallery { audioFile ->
                            if (requireActivity().isInternetConnected()) {
                                FirebaseEventLogger.logEvent("Audio_File_Selected", mapOf("fileName" to audioFile))
                                resetViews()
                                audioViewModel.getAudioResult(audioFile)
                            } else {
                                showToast("Please Check your Internet Connection then Try Again")
                            }
                        }
                    } else {
                        FirebaseEventLogger.logEvent("Audio_Storage_Permission_Denied")
                        showToast("Storage permission denied")
                    }
                }
            }
        }

        // The input box is filled from the audio result, so translation is refused until a file
        // has been processed; the result returns through the translation flow.
        btnTranslate.setOnClickListener {
            FirebaseEventLogger.logEvent("Audio_Translate_Button_Click")
            if (editText.text.isNotEmpty()) {
                if (requireActivity().isInternetConnected()) {
                    FirebaseEventLogger.logEvent("Audio_Translation_Started")
                    voiceViewModel.translateTextForTextTranslation(binding.editText.text.toString())
                } else {
                    showToast("Please Check your Internet Connection then Try Again")
                }
            } else {
                showToast("Please Upload the Audio File First to Translate")
            }

        }

        imgRemove.setOnClickListener {
            FirebaseEventLogger.logEvent("Audio_Clear_Button_Click")
            resetViews()
        }

        // With empty text the tap is silently ignored; otherwise the same icon toggles playback
        // through handleSpeakerClick.
        icSpeakInput.setOnClickListener {
            FirebaseEventLogger.logEvent("Audio_Speak_Input_Click")
            if (editText.text.isNotEmpty()) {
                val selectedLanguageCode =
                    voiceViewModel.getSelectedInputLanguageCode(requireContext())
                handleSpeakerClick(
                    binding.icSpeakInput,
                    binding.editText.text.toString(),
                    selectedLanguageCode
                )

            }
        }

        binding.btnCopyIn.setOnClickListener {
            if (binding.editText.text != null && binding.editText.text.length > 0) {
                FirebaseEventLogger.logEvent("Audio_Copy_Input_Click")
                copyText(binding.editText.text.toString())
                showToast(requireContext().getString(R.string.textCopied))
            }
        }

        // The button toggles on the stored download flag for the current input language: a
        // downloaded model is deleted, otherwise callToDownloadModel fetches the whole input and
        // output pair.
        binding.spinnerLayout.inputButton.setOnClickListener {
            FirebaseEventLogger.logEvent("Audio_Input_Model_Button_Click", mapOf("language" to LanguageBottomSheet.inputText))
            if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                deleteModel(
                    true,
                    LanguageBottomSheet.inputCode,
                    LanguageBottomSheet.inputText
                )
            } else {
                callToDownloadModel()
            }
        }

        binding.spinnerLayout.outputButton.setOnClickListener {
            FirebaseEventLogger.logEvent("Audio_Output_Model_Button_Click", mapOf("language" to LanguageBottomSheet.outputText))
            // Same toggle for the output language; the download path also fetches both models, not
            // only the output one.
            if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                deleteModel(
                    false,
                    LanguageBottomSheet.outputCode,
                    LanguageBottomSheet.outputText
                )
            } else {
                callToDownloadModel()
            }
        }
    }

    /**
     * On the first languages emission the download table is seeded and then reloaded, which drives
     * the downloadLanguages observer below.
     */
    private fun setupObserver() {
        voiceViewModel.languages.observe(viewLifecycleOwner) { languages ->

            if (voiceViewModel.checkTableIsEmpty() == 0) {
                repeat(languages.size) {
                    // Each language starts with its download flag set to false.
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            languages[it].name,
                            languages[it].code,
                            false
                        )
                    )
                }
            }
            voiceViewModel.getAllDownloadLanguage()

        }
        // Called after the observer is registered so the loaded list is delivered to it.
        voiceViewModel.loadLanguages(requireContext())

        // An empty list skips the spinner and button setup, but the saved output position is still
        // pushed into the view model.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { downloadLanguages ->
            if (downloadLanguages.isNotEmpty()) {
                binding.spinnerLayout.initSpinnerForAudioTranslation(
                    binding.spinnerLayout,
                    downloadLanguages,
                    voiceViewModel,
                )
                spinnerButtonVisible(downloadLanguages)
            }


            // Runs on the main thread inside the observer, as required for setting a LiveData
            // value.
            voiceViewModel.selectedOutputLanguagePosition.value =
                SharedPreferences.getSelectedOutputPosition(requireContext())


        }

        // Both collectors live in the view's lifecycleScope and keep collecting until the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors live in the view's lifecycleScope, so they are cancelled with the
            // view, and each receives this fragment so it can update the UI.
            voiceViewModel.translation.collect(TranslationStateCollector(this@AudioTranslation))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            audioViewModel.audioResult.collect(AudioStateCollector(this@AudioTranslation))
        }
    }

    /**
     * isInput chooses which spinner button is relabelled; languageName is the key used to update
     * the stored download flag.
     */
    private fun deleteModel(isInput: Boolean, code: String, languageName: String) {
        FirebaseEventLogger.logEvent("Model_Delete_Attempt", mapOf("language" to languageName, "type" to if(isInput) "input" else "output"))
        requireContext().deleteModel(
            requireContext(),
            code
        ) { isDeleted ->
            if (isDeleted) {
                FirebaseEventLogger.logEvent("AudioModel_Delete_Success", mapOf("language" to languageName, "type" to if(isInput) "input" else "output"))
                if (isInput) {
                    binding.spinnerLayout.inputButton.text =
                        context?.getString(R.string.download)
                } else {
                    binding.spinnerLayout.outputButton.text =
                        context?.getString(R.string.download)
                }
                voiceViewModel.updateDownloadLanguageModel(
                    false,
                    languageName
                )
            } else {
                FirebaseEventLogger.logEvent("AudioModel_Delete_Failed", mapOf("language" to languageName))
                requireContext().showToast("Error Deleting Model")
            }
        }
    }

    /**
     * The loading dialog is shown before the asynchronous download and dismissed first in the
     * callback, whatever the outcome.
     */
    private fun callToDownloadModel() {
        FirebaseEventLogger.logEvent("Model_Download_Attempt")
        if (requireContext().isInternetConnected()) {
            requireContext().showModelLoadingDialog(requireContext())
            context?.downloadModelIfNeeded(
                LanguageBottomSheet.inputCode,
                LanguageBottomSheet.outputCode
            ) { success ->
                context?.dismissModelLoadingDialog()

                // Success marks both the input and output languages as downloaded and relabels
                // both buttons, because the pair is fetched together.
                if (success) {
                    FirebaseEventLogger.logEvent("AudioModel_Download_Success", mapOf("input_language" to LanguageBottomSheet.inputText, "output_language" to LanguageBottomSheet.outputText))
                    voiceViewModel.updateDownloadLanguageModel(
                        true,
                        LanguageBottomSheet.inputText
                    )
                    voiceViewModel.updateDownloadLanguageModel(
                        true,
                        LanguageBottomSheet.outputText
                    )
                    context?.showToast("Completed")
                    binding.spinnerLayout.inputButton.text =
                        context?.getString(R.string.deleteModelText)
                    binding.spinnerLayout.outputButton.text =
                        context?.getString(R.string.deleteModelText)

                } else {
                    FirebaseEventLogger.logEvent("AudioModel_Download_Failed")
                    context?.showToast("Error Downloading Model")
                }
            }
        } else {
            FirebaseEventLogger.logEvent("Model_Download_No_Internet")
            showToast("Please Check your Internet Connection")
        }
    }

    /**
     * Tapping the icon that is already speaking stops it. Tapping another icon stops the current
     * playback and starts the new one. For example, while the input is playing, a tap on the
     * output icon resets the input icon to ic_speak and switches the output icon to the audio
     * drawable.
     */
    private fun handleSpeakerClick(speakerIcon: ImageView, text: String, languageCode: String) {
        if (isSpeaking && currentSpeakingView == speakerIcon) {
            stopCurrentSpeakerAndReset()
        } else {
            stopCurrentSpeakerAndReset()
            currentSpeakingView = speakerIcon
            speakerIcon.setImageResource(R.drawable.audio)
            isSpeaking = true

            // The completion callback restores the idle icon and clears the speaking state.
            speaker.speakText(text, languageCode) {
                speakerIcon.setImageResource(R.drawable.ic_speak)
                currentSpeakingView = null
                isSpeaking = false
            }
        }
    }

    /**
     * Shows a finished transcription and translation in read-only mode, saves it, and rebinds the
     * output action buttons to this conversationModel. Because the listeners are replaced on every
     * call, they always act on the latest result.
     */
    internal fun setOutputViews(conversationModel: ConversationModel) {
        binding.apply {
            outputCard.apply {

                editText.setText(conversationModel.inputText)
                editText.movementMethod = ScrollingMovementMethod()
                outputText.setText(conversationModel.outputText)
                outputText.movementMethod = ScrollingMovementMethod()

                progressBar.visibility = GONE
                paste.visibility = GONE
                icMic.visibility = GONE
                separator.visibility = VISIBLE
                btnTranslate.visibility = GONE
                icSpeakInput.visibility = VISIBLE
                linearLayout2.visibility = VISIBLE
                btnCopyIn.visibility = VISIBLE
                // Turning off focus keeps the transcribed input from being edited.
                binding.editText.isFocusable = false
                binding.editText.isFocusableInTouchMode = false

                // Called on every invocation, so each displayed result is saved once more.
                voiceViewModel.saveTranslation(conversationModel)

                binding.btnCopy.setOnClickListener {
                    context?.let { context ->
                        context.copyText(conversationModel.outputText)
                    }
                }
                binding.icSpeak.setOnClickListener {
                    handleSpeakerClick(
                        binding.icSpeak,
                        conversationModel.outputText,
                        conversationModel.outputLanguageCode
                    )
                }
                binding.icShare.setOnClickListener {
                    // Sharing uses the text currently displayed, while copy uses the model's
                    // outputText.
                    context.shareText(binding.outputText.text.toString())
                }
                binding.ivBookmark.setOnClickListener {
                    // The callback's boolean selects between the added state with a filled star
                    // and the removed state with an empty star.
                    voiceViewModel.bookMarkItem(conversationModel) {
                        context?.let { context ->
                            if (it) {
                                context.showToast(requireContext().getString(R.string.addFavourite))
                                binding.ivBookmark.setImageResource(R.drawable.star_black_filled)
                            } else {
                                context.showToast(requireContext().getString(R.string.removeFavourite))
                                binding.ivBookmark.setImageResource(R.drawable.star_black)
                            }
                        }
                    }
                }
            }
        }
        showOutputLayout()
    }

    /**
     * The input box is cleared whether the layout is being shown or hidden.
     */
    internal fun showInputLayout(isVisible: Boolean = true) {
        binding.apply {
            scrollLayout.visibility = if (isVisible) VISIBLE else GONE
            btnTranslate.visibility = if (isVisible) VISIBLE else GONE
            binding.editText.text.clear()
        }
    }

    private fun showOutputLayout(isVisible: Boolean = true) {
        binding.outputCard.visibility = if (isVisible) VISIBLE else GONE
    }

    internal fun showProgress(isVisible: Boolean = true) {
        binding.progressBar.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * The empty icon and its caption always share the same visibility.
     */
    internal fun showEmptyIcon(isVisible: Boolean = true) {
        binding.emptyIcon.visibility = if (isVisible) VISIBLE else GONE
        binding.text.visibility = if (!isVisible) GONE else VISIBLE
    }

    /**
     * Does nothing when nothing is speaking, so repeated calls from the lifecycle methods are
     * harmless.
     */
    internal fun stopCurrentSpeakerAndReset() {
        if (isSpeaking) {
            speaker.stopSpeaker()
            currentSpeakingView?.setImageResource(R.drawable.ic_speak)
            currentSpeakingView = null
            isSpeaking = false
        }
    }

    private fun clearInputText() {
        binding.editText.setText("")
    }

    /**
     * Returns the screen to the empty state: playback stopped, input and output hidden and
     * cleared, no progress bar, and the empty icon showing.
     */
    internal fun resetViews() {
        showInputLayout(false)
        stopCurrentSpeakerAndReset()
        clearInputText()
        showOutputLayout(false)
        showProgress(false)
        showEmptyIcon(true)
        binding.constraintLayout2.visibility = GONE
        binding.linearLayout2.visibility = GONE
    }

    /**
     * Returns the index of the last entry whose name matches, or 0 when none does. For example,
     * with English and French, "French" gives 1 and "German" gives 0, the same as a match at index
     * 0.
     */
    internal fun getPositionsFromName(name: String, downloadLanguages: List<DownloadLanguageModel>): Int {
        var pos = 0
        for (i in downloadLanguages.indices) {
            if (downloadLanguages[i].languageName == name) {
                pos = i
            }
        }
        return pos
    }

    private fun spinnerButtonVisible(listOfDownloadLanguage: ArrayList<DownloadLanguageModel>) {
        // For non-subscribers nothing here runs, so the buttons keep their layout visibility.
        if (requireContext().isSubscribed()) {

            // The saved positions must be valid indices into the list, or the lookup throws
            // IndexOutOfBoundsException.
            val inputDownload = listOfDownloadLanguage[SharedPreferences.getSelectedInputPosition(requireContext())].isDownload

            val outputDownload = listOfDownloadLanguage[SharedPreferences.getSelectedOutputPosition(requireContext())].isDownload

            if (inputDownload) {
                binding.spinnerLayout.inputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE

            } else {
                binding.spinnerLayout.inputButton.text =
                    context?.getString(R.string.download)
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE
            }

            if (outputDownload) {
                binding.spinnerLayout.outputButton.text =
                    context?.getString(R.string.deleteModelText)
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            } else {
                binding.spinnerLayout.outputButton.text =
                    context?.getString(R.string.download)
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            }

        }
    }

    // Non-subscribers see the subscription dialog on the 2nd and 6th call; the count then restarts.
    internal fun counterForSubscription() {

        // Subscribers reset the shared counter to 0, so the sequence for non-subscribers starts
        // again from the beginning.
        if (requireContext().isSubscribed()) {
            GlobalObjects.dialogShowCounter = 0

        } else {
            GlobalObjects.dialogShowCounter++
            when (GlobalObjects.dialogShowCounter) {
                2 -> {
                    context?.showSubscriptionDialog(requireActivity())
                }

                6 -> {
                    GlobalObjects.dialogShowCounter = 0
                    context?.showSubscriptionDialog(requireActivity())
                }
            }
        }


    }
    /**
     * A thin wrapper that launches on Dispatchers.Default in the fragment's own lifecycleScope,
     * not the view's. It then calls the five-argument initSpinnerForAudioTranslation, passing this
     * fragment along with the bindings and the view model.
     */
    private fun SpinnerLayoutBinding.initSpinnerForAudioTranslation(
        spinnerLayoutBinding: SpinnerLayoutBinding,
        downloadLanguages: ArrayList<DownloadLanguageModel>,
        vm: VoiceViewModel
    ) {
        val initSpinnerLayout = this

        lifecycleScope.launch(Dispatchers.Default){
            initSpinnerForAudioTranslation(initSpinnerLayout,downloadLanguages,this@AudioTranslation,spinnerLayoutBinding,vm)
        }
    }
}
