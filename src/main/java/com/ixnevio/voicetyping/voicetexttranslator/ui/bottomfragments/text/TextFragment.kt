/*
 * Runs the text-translation screen. Text reaches the input field by typing, pasting from the
 * clipboard, speech input, or a "text" argument, and the translate button passes it in a bundle to
 * the result destination. VoiceViewModel's LiveData seeds and reads a table of download flags,
 * which sets the spinners and the Download/Delete labels. Translation, model download and model
 * delete all read the selected languages from LanguageBottomSheet's inputText, outputText,
 * inputCode and outputCode. A layout listener on the activity's content view hides the bottom
 * navigation and ads while the view is shorter, and it is removed in onDestroyView.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeTextId
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentTextBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioPermissionHandler
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.getTextFromClipboard
import com.ixnevio.voicetyping.voicetexttranslator.utils.hideKeyboard
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showPremiumBuyDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment. It also uses speaker and launchStt, which it does not declare.
 */
@AndroidEntryPoint
class TextFragment : Hilt_TextFragment()  {

    /**
     * Holds the binding from onCreateView until onDestroyView sets it back to null. The calls that
     * use !! rely on running inside that window, while the listeners use safe calls.
     */
    var binding: FragmentTextBinding? = null
    /**
     * Keeps the same listener instance so onDestroyView can remove it. It is attached to the
     * activity's content view, which outlives this fragment's view.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Scoped to this fragment, so it is recreated when the fragment is.
     */
    private val voiceViewModel: VoiceViewModel by viewModels()

    // Register Permission Launcher
    private val audioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // On a grant only the event is logged. The microphone flow does not start here, so the
            // user has to tap the mic again.
            FirebaseEventLogger.logEvent("text_permission_granted")
        } else {
            FirebaseEventLogger.logEvent("text_permission_denied")
            // Denial shows the microphone permission toast and leaves the input unchanged.
            requireContext().showToast(getString(R.string.microphone_permission))
        }
    }




    /**
     * Inflates without attaching, because the fragment manager adds the root to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before binding is nulled. It is registered on the activity's
        // view, so without this it would keep firing after this view is gone.
        activity?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        binding = null
    }

    override fun onPause() {
        // Stops playback started by the speak button so it does not continue once the screen
        // leaves the foreground.
        speaker.stopSpeaker()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).hideBackPressIcon()
        // The input takes a notification's "text" once; otherwise it is cleared, which fires the
        // TextWatcher with empty text, hiding the remove and translate buttons and showing
        // constraintLayout2 and paste.
        binding?.editText?.setText(arguments?.getString("text") ?: "")
        // Removing the key means every later resume reads null and clears the field. Text typed
        // before a pause is therefore wiped when the user returns.
        arguments?.remove("text")
        context?.getString(R.string.text_translated)?.let { (activity as HomeActivity).setToolBarTitle(it) }
        // The native ad is loaded again on every resume, not only once per view.
        loadNativeAdText(requireActivity())
    }

    /**
     * Observers and the keyboard listener are set up once per view creation. Toolbar and argument
     * handling happen in onResume instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setKeyboardVisibilityListener()
        FirebaseEventLogger.logEvent("TextTranslation_Fragment_View", mapOf("source" to javaClass.simpleName))
        // ADJUST_RESIZE makes the content view shrink when the soft keyboard opens.
        // setKeyboardVisibilityListener depends on that height change.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (activity as HomeActivity).toggleBottomNavigationViewVisibility(View.VISIBLE)

        // The paste button starts visible only when the clipboard holds non-empty text. The
        // TextWatcher changes it afterwards.
        val pasteText = getTextFromClipboard(requireContext())
        if (!pasteText.isNullOrEmpty() && pasteText.isNotEmpty()) {
            binding?.paste?.isVisible = true
        } else {
            binding?.paste?.isVisible = false
        }

        binding?.apply {
            // Switches between the empty state (paste and constraintLayout2 shown) and the typed
            // state (remove and translate shown) on every edit.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val context = root.context

                    // Compares the length after the edit with the integer resource. At or above
                    // the limit it shows the toast and returns before the visibility update, so
                    // the views keep the state from the previous edit.
                    if (editText.length() >= context.resources.getInteger(R.integer.textTranslatorMaxLength)) {
                        context.showToast(context.getString(R.string.text_limit_reached))
                        return
                    }

                    if (editText.text?.isEmpty() == true) {
                        imgRemove.visibility = View.GONE
                        btnTranslate.visibility = View.GONE
                        this@TextFragment.binding?.constraintLayout2?.isVisible = true
                        this@TextFragment.binding?.paste?.isVisible = true
                    } else {
                        imgRemove.visibility = View.VISIBLE
                        btnTranslate.visibility = View.VISIBLE
                        this@TextFragment.binding?.constraintLayout2?.isVisible = false
                        this@TextFragment.binding?.paste?.isVisible = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            imgRemove.setOnClickListener {
                // Clearing fires the TextWatcher with empty text, which restores the empty-state
                // views.
                editText.text.clear()
                FirebaseEventLogger.logEvent("input_text_cleared")
            }

            btnTranslate.setOnClickListener {
                FirebaseEventLogger.logEvent("translate_button_clicked")
                translateClicked()
            }

            icSpeakInput.setOnClickListener {
                // Reads the whole current input and speaks it in the selected input language code.
                val text = binding?.editText?.text.toString()
                val language = voiceViewModel.getSelectedInputLanguageCode(requireContext())
                FirebaseEventLogger.logEvent("speak_input_clicked", mapOf("text" to text, "language_code" to language))
                speaker.speakText(text, language)
            }

            btnCopyIn.setOnClickListener {
                // Does nothing when the field is empty, so no toast or event appears for an empty
                // copy.
                if (editText.text.isNotEmpty()) {
                    val copiedText = editText.text.toString()
                    this@TextFragment.copyText(copiedText)
                    // Moves the cursor to the end after copying.
                    editText.setSelection(editText.length())
                    FirebaseEventLogger.logEvent("input_text_copied", mapOf("text" to copiedText))
                    this@TextFragment.showToast("Copied Text Successfully")
                }
            }

            // Microphone input
            icMic.setOnClickListener {
                // Wrapped in a lambda so it runs immediately when permission is already held. On
                // the request path it is never invoked.
                val action = {
                    val context=root.context
                    val selectedLanguageCode = voiceViewModel.getSelectedInputLanguageCode(context)
                    FirebaseEventLogger.logEvent("mic_input_clicked", mapOf("language_code" to selectedLanguageCode))

                    launchStt(selectedLanguageCode) { input ->
                        if (!context.isInternetConnected()) {
                            // Connectivity is checked only after the speech result arrives, so
                            // recognized text is dropped when offline.
                            context.showToast(context.getString(R.string.no_internet_connection))
                            FirebaseEventLogger.logEvent("mic_input_failed_no_internet")
                            return@launchStt
                        }

                        // Empty recognition results leave the field untouched.
                        if (input.isNotEmpty()) {
                            editText.setText(input)
                            FirebaseEventLogger.logEvent("mic_input_received", mapOf("input" to input))
                            // performClick runs the same listener as a tap, so the
                            // translate_button_clicked event is logged and translateClicked runs
                            // with the new text.
                            btnTranslate.performClick()
                        }
                    }
                }

                // Permission check logic
                if (AudioPermissionHandler.hasAudioPermission(requireContext())) {
                    action()
                } else {
                    // After the request, the launcher callback above only logs the result and, on
                    // denial, shows a toast.
                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            paste.setOnClickListener {
                // Only non-empty clipboard text replaces the input. Setting it fires the
                // TextWatcher, and the cursor is then moved to the end.
                if (this@TextFragment.getTextFromClipboard(requireContext()) != null) {
                    val clipboardText = this@TextFragment.getTextFromClipboard(requireContext())
                    if (!clipboardText.isNullOrEmpty()) {
                        editText.setText(this@TextFragment.getTextFromClipboard(requireContext()))
                        editText.setSelection(editText.length())
                    }
                }
            }

            spinnerLayout.apply {
                // The button's action follows the stored download flag of the selected input
                // language. Downloaded means delete that model; otherwise download. Subscribers
                // download directly. Others must be online and go through the premium dialog,
                // whose onDone starts the download.
                inputButton.setOnClickListener {
                    if (requireContext().isSubscribed()) {
                        if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                            // Deletes only the input model. callToDownloadModel, by contrast,
                            // downloads both the input and output models.
                            deleteModel(true, LanguageBottomSheet.inputCode, LanguageBottomSheet.inputText)
                        } else {
                            callToDownloadModel()
                        }
                    } else {
                        if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                            deleteModel(true, LanguageBottomSheet.inputCode, LanguageBottomSheet.inputText)
                        } else {
                            if (requireContext().isInternetConnected()) {
                                requireContext().showPremiumBuyDialog(
                                    activity = requireActivity(),
                                    onDone = {
                                        callToDownloadModel()
                                    }, onError = {
                                        requireContext().showToast("Error")
                                    }
                                )
                            } else {
                                this@TextFragment.showToast("Please Check your Internet Connection")
                            }
                        }
                    }
                }

                // Mirrors inputButton for the output language. It passes false so that a delete
                // relabels only outputButton.
                outputButton.setOnClickListener {
                    if (requireContext().isSubscribed()) {
                        if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                            deleteModel(false, LanguageBottomSheet.outputCode, LanguageBottomSheet.outputText)
                        } else {
                            callToDownloadModel()
                        }
                    } else {
                        if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                            deleteModel(false, LanguageBottomSheet.outputCode, LanguageBottomSheet.outputText)
                        } else {
                            if (requireContext().isInternetConnected()) {
                                requireContext().showPremiumBuyDialog(
                                    activity = requireActivity(),
                                    onDone = {
                                        callToDownloadModel()
                                    }, onError = {
                                        requireContext().showToast("Error")
                                    }
                                )
                            } else {
                                this@TextFragment.showToast("Please Check your Internet Connection")
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Requires non-blank input: "   " trims to empty and shows the please-enter-text toast. Online
     * translation always navigates. Offline translation navigates only when both selected
     * languages are marked downloaded.
     */
    private fun translateClicked() {
        binding?.let {
            val context =it.root.context
            val input = it.editText.text.toString()

            if (input.trim().isEmpty()) {
                context.showToast(context.getString(R.string.please_enter_text))
                FirebaseEventLogger.logEvent("translation_failed_empty_input")
                return
            }

            val inputLang = LanguageBottomSheet.inputText
            val outputLang = LanguageBottomSheet.outputText

            val bundle = Bundle().apply { putString("text", input) }

            if (requireActivity().isInternetConnected()) {
                // Online Translation
                activity?.currentFocus?.let { focusedView -> focusedView.hideKeyboard() }

                FirebaseEventLogger.logEvent("translation_online_initiated",
                    mapOf("input_language" to inputLang, "output_language" to outputLang, "text" to input))

                // Navigates only while the current destination is navigation_text. A repeated tap
                // after navigation would otherwise ask for an action id the new destination does
                // not have.
                if (findNavController().currentDestination?.id == R.id.navigation_text) {
                    findNavController().navigate(R.id.action_navigation_text_to_textResultFragment, bundle)
                }
            } else {
                // Offline Check
                val isInputDownloaded = voiceViewModel.checkDownloadLanguage(inputLang)
                val isOutputDownloaded = voiceViewModel.checkDownloadLanguage(outputLang)

                if (isInputDownloaded && isOutputDownloaded) {
                    activity?.currentFocus?.let { focusedView -> focusedView.hideKeyboard() }

                    FirebaseEventLogger.logEvent("translation_offline_initiated",
                        mapOf("input_language" to inputLang, "output_language" to outputLang, "text" to input))

                    if (findNavController().currentDestination?.id == R.id.navigation_text) {
                        findNavController().navigate(R.id.action_navigation_text_to_textResultFragment, bundle)
                    }
                } else {
                    // Offline with either model missing, the user stays on this screen and gets a
                    // toast.
                    context.showToast("Please Download the Language First then use it offline")
                    FirebaseEventLogger.logEvent("offline_translation_failed_missing_model",
                        mapOf("input_language" to inputLang, "output_language" to outputLang))
                }
            }
        }
    }


    /**
     * Runs two chained observers. The language list seeds the download table when
     * checkTableIsEmpty returns 0, with every entry marked not downloaded. getAllDownloadLanguage
     * then fetches the stored rows.
     */
    private fun setObservers() {

        voiceViewModel.languages.observe(viewLifecycleOwner) { languages ->
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (i in languages.indices) {
                    // One row per language, in list order, so row order follows the order of the
                    // loaded languages.
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(languages[i].name, languages[i].code, false)
                    )
                }
            }
            voiceViewModel.getAllDownloadLanguage()
        }

        // Rebuilds the spinners from the stored rows whenever the table changes, then sets both
        // button labels.
        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { downloadLanguages ->
            binding?.spinnerLayout?.let { spinnerLayout ->
                spinnerLayout.initSpinnerForTextTranslation(binding!!.spinnerLayout, downloadLanguages, voiceViewModel)
            }

            // The saved spinner positions index straight into this list. Its order therefore has
            // to match the positions the spinners save.
            val inputStatus = downloadLanguages[SharedPreferences.getSelectedInputPosition(requireContext())].isDownload
            val outputStatus = downloadLanguages[SharedPreferences.getSelectedOutputPosition(requireContext())].isDownload

            binding!!.spinnerLayout.apply {
                // Both branches keep the button visible. Only the label changes: Delete when the
                // model is marked downloaded, Download otherwise.
                if (inputStatus) {
                    inputButton.text = context?.getString(R.string.deleteModelText)
                    inputButton.isVisible = true
                } else {
                    inputButton.text = context?.getString(R.string.download)
                    inputButton.isVisible = true
                }

                if (outputStatus) {
                    outputButton.text = context?.getString(R.string.deleteModelText)
                    outputButton.isVisible = true
                } else {
                    outputButton.text = context?.getString(R.string.download)
                    outputButton.isVisible = true
                }
            }
        }

        // The load starts only after both observers are attached. It is skipped if the fragment
        // has no context.
        context?.let { voiceViewModel.loadLanguages(it) }
    }

    /**
     * Downloads the models for both selected languages as one request. A loading dialog stays up
     * until the callback runs. On success both rows are marked downloaded and both buttons switch
     * to the Delete label, even when only one button was tapped.
     */
    private fun callToDownloadModel() {
        val context = requireContext()
        if (context.isInternetConnected()) {
            FirebaseEventLogger.logEvent("model_download_started", mapOf("input_language" to LanguageBottomSheet.inputText, "output_language" to LanguageBottomSheet.outputText))

            context.showModelLoadingDialog(context)

            // The callback dismisses the dialog first, so it closes on both success and failure.
            context.downloadModelIfNeeded(LanguageBottomSheet.inputCode, LanguageBottomSheet.outputCode) { isSuccess ->
                context.dismissModelLoadingDialog()

                if (isSuccess) {
                    // Writes the flags by language name, the same key checkDownloadLanguage reads.
                    voiceViewModel.updateDownloadLanguageModel(true, LanguageBottomSheet.inputText)
                    voiceViewModel.updateDownloadLanguageModel(true, LanguageBottomSheet.outputText)
                    FirebaseEventLogger.logEvent("model_download_success", mapOf("input_language" to LanguageBottomSheet.inputText, "output_language" to LanguageBottomSheet.outputText))
                    context.showToast("Completed")

                    binding?.spinnerLayout?.apply {
                        inputButton.text = context.getString(R.string.deleteModelText)
                        outputButton.text = context.getString(R.string.deleteModelText)
                    }
                } else {
                    FirebaseEventLogger.logEvent("model_download_failed", mapOf("input_language" to LanguageBottomSheet.inputText, "output_language" to LanguageBottomSheet.outputText))
                    context.showToast("Error Downloading Model")
                }
            }
        } else {
            FirebaseEventLogger.logEvent("model_download_no_internet")
            // Offline requests only log the event and show a toast, so no dialog appears.
            showToast("Please Check your Internet Connection")
        }
    }

    /**
     * Deletes a single model by language code. On success it relabels just the button that
     * isInputModel picks and clears that language's download flag. On failure the label and flag
     * stay unchanged.
     */
    private fun deleteModel(isInputModel: Boolean, languageCode: String, language: String) {
        val context = requireContext()

        FirebaseEventLogger.logEvent("model_delete_started", mapOf("language" to language, "code" to languageCode, "type" to if (isInputModel) "input" else "output"))

        context.deleteModel(context, languageCode) {
            if (it) {
                if (isInputModel) {
                    binding?.spinnerLayout?.inputButton?.text = context.getString(R.string.download)
                } else {
                    binding?.spinnerLayout?.outputButton?.text = context.getString(R.string.download)
                }

                // Clearing the flag makes the next tap on that button download again, and makes
                // offline translation refuse that language.
                voiceViewModel.updateDownloadLanguageModel(false, language)

                FirebaseEventLogger.logEvent("model_delete_success", mapOf("language" to language, "code" to languageCode, "type" to if (isInputModel) "input" else "output"))
            } else {
                context.showToast("Error Deleting Model")
                FirebaseEventLogger.logEvent("model_delete_failed", mapOf("language" to language, "code" to languageCode, "type" to if (isInputModel) "input" else "output"))
            }
        }
    }

    /**
     * adFrame is read with !!, so this must run while the view exists, as it does from onResume.
     * nativeContainer is shown on load and hidden on failure.
     */
    private fun loadNativeAdText(context: Activity) {
        NativeAdHandler.loadAndShowNativeAd(
            activity = context,
            adContainer = binding?.adFrame!!,
            layoutResId = R.layout.native_ads_1d,
            shimmerLayoutResId = R.layout.shimmer_ad_medium,
            adId = context.getNativeTextId(),
            configValue = remoteConfig.nativeTextTranslation.value,
            onAdLoaded = {
                binding?.nativeContainer?.visibility=View.VISIBLE
            },
            onAdFailed = {
                binding?.nativeContainer?.visibility=View.GONE
            }
        )
    }

    /**
     * Treats height changes of the content view as the keyboard opening or closing. For example,
     * 2000 to 1200 hides the bottom navigation, banner and native ad; 1200 to 2000 shows them
     * again; an unchanged height does nothing.
     */
    private fun setKeyboardVisibilityListener() {
        val rootView = requireActivity().findViewById<View>(android.R.id.content)
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts at 0 so the first layout only records a height and triggers no toggle.
            private var mPreviousHeight = 0
            override fun onGlobalLayout() {
                val newHeight = rootView.height
                if (mPreviousHeight != 0) {
                    if (mPreviousHeight > newHeight) {
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.GONE)
                        (activity as? HomeActivity)?.toggleBannerAds(View.GONE)
                        binding?.nativeContainer?.visibility=View.GONE
                    } else if (mPreviousHeight < newHeight) {
                        binding?.nativeContainer?.visibility=View.VISIBLE
                        (activity as? HomeActivity)?.toggleBannerAds(View.VISIBLE)
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.VISIBLE)
                    }
                }
                // Recorded on every layout, so each pass compares against the one just before it.
                mPreviousHeight = newHeight
            }
        }.also { keyboardListener = it })
    }


}
