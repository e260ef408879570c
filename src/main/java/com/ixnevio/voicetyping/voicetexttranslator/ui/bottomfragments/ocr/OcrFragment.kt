/*
 * Lets the user scan text with the camera, translate it and open the translation on a result
 * screen, with buttons to download or delete offline language models. On view creation the scanner
 * opens at once, and its returned text fills the input, re-registers the observers and, for
 * subscribers, starts translating. Translation states arrive from a view model shared with the
 * host activity; a success leads through the interstitial step to the result activity, whose OK
 * result puts the screen back to its placeholder. The nullable binding, the translation collector
 * job and the static language codes on LanguageBottomSheet are the state these methods share.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.nativeAdOcr
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeOcrId
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentOcrBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.OcrResultActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.ScannerActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel as deleteDownloadedModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OcrFragment : Hilt_OcrFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks reach views through binding?. so
     * that results arriving after the view is gone change nothing.
     */
    private var binding: FragmentOcrBinding? = null
    /**
     * Holds the collector of the translation flow so that a later setObservers call can cancel it
     * before starting a new one; without it each scan would add another collector.
     */
    private var translationJob: Job? = null

    /**
     * Scoped to the activity, so language lists, selected positions and translation state are
     * shared with the host and outlive this fragment's view.
     */
    private val voiceViewModel: VoiceViewModel by activityViewModels()
    /**
     * Registered while the fragment is being constructed, since result launchers must be
     * registered before the fragment is started.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled scan or a result without the "text" extra leaves the screen as it
                // was.
                result.data?.getStringExtra("text")?.let { text ->
                    binding?.apply {
                        // Firebase: OCR text received
                        FirebaseEventLogger.logEvent("OCR_Text_Received_From_Camera")
                        textLayout.visibility = View.VISIBLE
                        clInput.visibility = View.VISIBLE
                        tvPlaceholder.visibility = View.GONE
                        etInput.setText(text)
                        setObservers()
                        // Subscribers get an automatic translation by simulating the button tap,
                        // which still passes through its connectivity check; others must tap
                        // translate themselves.
                        if (requireContext().isSubscribed()) {
                            btnTranslate.performClick()
                        }
                    }
                }
            }
        }

    /**
     * Returning from the result screen with OK brings the placeholder back; any other result code
     * keeps the current text shown.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                resetViews()
            }
        }


    /**
     * Downloads the models for both the current input and output codes, whichever button was
     * tapped, so on success both languages are flagged as downloaded and both buttons switch to
     * the delete label.
     */
    private fun callToDownloadModel() {
        if (requireContext().isInternetConnected()) {
            requireContext().showModelLoadingDialog(
                requireContext()
            )
            context?.let { ctx ->
                ctx.downloadModelIfNeeded(
                    LanguageBottomSheet.inputCode,
                    LanguageBottomSheet.outputCode
                ) { isSuccess ->
                    if (isSuccess) {
                        // Download flags are keyed by the language's display name, the same value
                        // checkDownloadLanguage receives in the button listeners.
                        voiceViewModel.updateDownloadLanguageModel(true, LanguageBottomSheet.inputText)
                        voiceViewModel.updateDownloadLanguageModel(true, LanguageBottomSheet.outputText)
                        // Firebase: OCR model download success
                        FirebaseEventLogger.logEvent("OCR_Model_Download_Success")
                        context?.showToast("Completed")
                        binding?.spinnerLayout?.apply {
                            inputButton.text = context?.getString(R.string.deleteModelText)
                            outputButton.text = context?.getString(R.string.deleteModelText)
                        }
                    } else {
                        // Firebase: OCR model download failed
                        FirebaseEventLogger.logEvent("OCR_Model_Download_Failed")
                        context?.showToast("OCR_Model_Download_Failed")
                    }
                    // The loading dialog shown above is closed after both outcomes.
                    context?.dismissModelLoadingDialog()
                }
            }


        } else {
            context?.showToast("Please Check your Internet Connection")
        }
    }

    /**
     * Deletes the model of a single language by code; on success only the tapped side's button
     * returns to the download label and only that language's flag is cleared, on failure only a
     * toast is shown.
     */
    private fun deleteModel(isInput: Boolean, code: String, languageName: String) {
        requireContext().deleteDownloadedModel(
            requireContext(),
            code
        ) { isDeleted ->
            if (isDeleted) {
                if (isInput) {
                    binding?.spinnerLayout?.apply { inputButton.text = context?.getString(R.string.download) }
                } else {
                    binding?.spinnerLayout?.apply { outputButton.text = context?.getString(R.string.download) }
                }
                voiceViewModel.updateDownloadLanguageModel(false, languageName)
                // Firebase: OCR model deleted
                FirebaseEventLogger.logEvent("OCR_Model_Deleted", mapOf("language" to languageName))
            } else {
                requireContext().showToast("OCR_Model_Deleted")
            }
        }
    }

    fun dismissProgress() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * The ad is requested only when online, not subscribed and the remote flag equals 1; every
     * other case hides the container.
     */
    private fun loadNativeAdOcr(context: Activity) {
        if (requireActivity().isInternetConnected() && !requireActivity().isSubscribed() && remoteConfig.nativeOcr.value == 1) {
            NativeAdHandler.getNativeAd(
                context,
                context.getNativeOcrId(),
                onAdLoaded = { nativeAd ->
                    nativeAdOcr= nativeAd
                    binding?.let {
                        // nativeAdOcr was assigned just above in this same callback, so it is not
                        // null here.
                        NativeAdHandler.setAdView(context, it.adContainer, R.layout.native_ad_1a, nativeAdOcr!!)
                    }
                    binding?.adContainer?.visibility = View.VISIBLE
                },
                onAdFailed = {
                    binding?.adContainer?.visibility = View.GONE
                }
            )

        } else {
            binding?.adContainer?.visibility = View.GONE
        }
    }

    /**
     * The scanned text comes back through scannerLauncher.
     */
    private fun openScanner() {
        // Firebase: OCR scanner opened
        FirebaseEventLogger.logEvent("OCR_Scanner_Opened")
        scannerLauncher.launch(Intent(context, ScannerActivity::class.java))
    }

    /**
     * Only swaps which views are visible; the text in etInput stays until the next scan replaces
     * it.
     */
    fun resetViews() {
        binding?.apply {
            tvPlaceholder.visibility = View.VISIBLE
            textLayout.visibility = View.GONE
        }
    }
    private fun setObservers() {
        // Each scan result calls this again, so the observers and collector of an earlier call are
        // dropped first.
        voiceViewModel.languages.removeObservers(viewLifecycleOwner)
        voiceViewModel.downloadLanguages.removeObservers(viewLifecycleOwner)
        // Seeds the download table with every language marked as not downloaded, only when
        // checkTableIsEmpty reports 0 rows, then requests the full list, which feeds
        // downloadLanguages below.
        voiceViewModel.languages.observe(viewLifecycleOwner) {
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (language in it) {
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            language.name,
                            language.code,
                            false
                        )
                    )
                }
            }
            voiceViewModel.getAllDownloadLanguage()
        }

        // Each new download list rebuilds the language spinners and refreshes the download and
        // delete labels.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { list ->
            binding?.apply {
                spinnerLayout?.let {
                    binding?.spinnerLayout?.let { spinnerLayoutBinding ->
                        it.initSpinnerForOCR(spinnerLayoutBinding, list, voiceViewModel)
                    }
                }
            }
            spinnerButtonVisible(list)
        }

        // Loading the languages starts the chain: languages, then the download table, then
        // downloadLanguages.
        context?.let { context ->
            voiceViewModel.loadLanguages(context)
        }

        translationJob?.cancel()
        // Tied to the view lifecycle scope, so it is cancelled when the view is destroyed; it is
        // not paused while the fragment is stopped.
        translationJob = viewLifecycleOwner.lifecycleScope.launch {
            voiceViewModel.translation.collect { state ->
                when (state) {
                    is TranslationState.Loading -> showProgress()
                    is TranslationState.Success -> {
                        dismissProgress()
                        showResult(state.data)
                        // Firebase: OCR translation success
                        FirebaseEventLogger.logEvent("OCR_Translation_Success")
                        voiceViewModel.clearTranslation() // Prevent repeated observation
                    }
                    is TranslationState.Failed -> {
                        dismissProgress()
                        resetViews()
                        // Firebase: OCR translation failed
                        FirebaseEventLogger.logEvent("OCR_Translation_Failed", mapOf("error" to (state.error.message ?: "Unknown")))
                        context?.showToast(state.error.message ?: "Unknown Error")
                        voiceViewModel.clearTranslation()
                    }
                    // Empty only hides the progress bar and leaves the rest of the screen
                    // unchanged.
                    TranslationState.Empty -> dismissProgress()
                }
            }
        }
    }

    private fun setupListeners() {
        binding?.apply {
            // The text area stays hidden until the scanner returns text.
            textLayout.visibility = View.GONE
            ivCamera.setOnClickListener {
                // Firebase: OCR camera icon clicked
                FirebaseEventLogger.logEvent("OCR_Camera_Icon_Clicked")
                // Hides the previous text before scanning again, so the old result is not left
                // showing after a new scan.
                resetViews()
                openScanner()
            }
            spinnerLayout.apply {
                inputButton.setOnClickListener {
                    val inputText = LanguageBottomSheet.inputText
                    // Firebase: OCR input model download/delete
                    FirebaseEventLogger.logEvent("OCR_Input_Model_Clicked", mapOf("language" to inputText))
                    // A language already flagged as downloaded has its model deleted; otherwise a
                    // download starts, which covers both selected languages.
                    if (voiceViewModel.checkDownloadLanguage(inputText)) {
                        deleteModel(
                            true,
                            LanguageBottomSheet.inputCode,
                            inputText
                        )
                    } else {
                        callToDownloadModel()
                    }
                }
                outputButton.setOnClickListener {
                    val outputText = LanguageBottomSheet.outputText
                    // Firebase: OCR output model download/delete
                    FirebaseEventLogger.logEvent("OCR_Output_Model_Clicked", mapOf("language" to outputText))
                    if (voiceViewModel.checkDownloadLanguage(outputText)) {
                        deleteModel(
                            false,
                            LanguageBottomSheet.outputCode,
                            outputText
                        )
                    } else {
                        callToDownloadModel()
                    }
                }
            }

            btnTranslate.setOnClickListener {
                // Firebase: OCR translate button clicked
                FirebaseEventLogger.logEvent("OCR_Translate_Clicked")
                // When offline nothing is sent to the view model; only a toast is shown.
                if (requireContext().isInternetConnected()) {
                    voiceViewModel.translateText(etInput.text.toString())
                } else {
                    context?.showToast("Please Check your Internet Connection")
                }
            }
        }
    }

    fun showProgress() {
        binding?.progressBar?.visibility = View.VISIBLE
        // The placeholder is hidden so it does not show underneath the spinner.
        binding?.tvPlaceholder?.visibility = View.GONE
    }

    /**
     * Sends the translation to the result screen as Gson JSON under "data"; the launch happens
     * inside the callback passed to showInterstitialAd, so the ad step comes first.
     */
    fun showResult(data: ConversationModel) {
        // Firebase: OCR translation result shown
        FirebaseEventLogger.logEvent("OCR_Result_Shown")
        interAd.showInterstitialAd(requireActivity()) {
            val intent = Intent(context, OcrResultActivity::class.java)
            intent.putExtra("data", Gson().toJson(data))
            resultLauncher.launch(intent)
        }

    }

    /**
     * Runs only for subscribers and requires both selected positions to be set and within the
     * list; for example, input position 3 with list[3].isDownload true gives the input button the
     * delete label. For other users the buttons are left unchanged.
     */
    private fun spinnerButtonVisible(list: ArrayList<DownloadLanguageModel>) {
        if (requireContext().isSubscribed()) {
            val selectedInputPosition = voiceViewModel.selectedInputLanguagePosition.value!!
            val isInputDownloaded = list[selectedInputPosition].isDownload
            val selectedOutputPosition = voiceViewModel.selectedOutputLanguagePosition.value!!
            val isOutputDownloaded = list[selectedOutputPosition].isDownload
            binding!!.spinnerLayout.apply {
                inputButton.text = context?.getString(
                    if (isInputDownloaded) R.string.deleteModelText else R.string.download
                )
                inputButton.visibility = View.VISIBLE
                outputButton.text = context?.getString(
                    if (
                        isOutputDownloaded
                    ) R.string.deleteModelText else R.string.download
                )
                outputButton.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOcrBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views with the view, so the callbacks above see null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).apply {
            hideBackPressIcon()
            setToolBarTitle("OCR")
            toggleBottomNavigationViewVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Firebase: OCR Fragment viewed
        FirebaseEventLogger.logEvent(
            "OCR_Fragment_View",
            mapOf("source" to this::class.java.simpleName)
        )

        // The scanner opens each time the view is created, before observers and listeners are set
        // up; the ad loads last.
        openScanner()
        setObservers()
        setupListeners()
        loadNativeAdOcr(requireActivity())
    }
}
