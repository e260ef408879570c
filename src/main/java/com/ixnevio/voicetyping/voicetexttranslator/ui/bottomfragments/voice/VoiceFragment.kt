/*
 * Runs a two-way voice conversation screen: each of two mic buttons captures speech in one
 * selected language through launchStt, whose callback hands back the input text, and sends that
 * text to VoiceViewModel for translation. Results come back through the view model's translation
 * flow and are appended to ConversationAdapter1, which fills the RecyclerView. Language lists come
 * from the view model, are seeded into a download table on first use, and drive the spinner layout
 * and the per-language download or delete model buttons. Both mics share the onMicClick slot: a
 * tap stores its action, then runs it at once if RECORD_AUDIO is held, or later from the
 * permission callback on a grant. The binding exists only between onCreateView and onDestroyView,
 * so UI work after async callbacks goes through null-safe access.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.adapters.ConversationAdapter1
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentVoiceBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet.Companion.inputCode
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet.Companion.inputText
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet.Companion.outputCode
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet.Companion.outputText
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioPermissionHandler
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showSubscriptionDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * isTwoMicMode and onMicClick live on the fragment and outlive a destroyed view, while binding and
 * the adapter are rebuilt on every onViewCreated.
 */
@AndroidEntryPoint
@Suppress("KotlinConstantConditions")
class VoiceFragment : Hilt_VoiceFragment() {

    private val voiceViewModel: VoiceViewModel by viewModels()
    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentVoiceBinding? = null
    private var conversationAdapter: ConversationAdapter1? = null

    /**
     * Flipped by the spinner layout's callback and read in onResume to restore the matching swap
     * icon.
     */
    private var isTwoMicMode = false
    /**
     * Holds the action of the mic tapped last, so a permission grant runs that mic's flow, not the
     * other one.
     */
    private var onMicClick: (() -> Unit)? = null
    /**
     * Milliseconds used by both mic slide animations.
     */
    private var animationDuration = 500L

    // Permission handling
    private val audioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                FirebaseEventLogger.logEvent("microphone_permission_granted", null)
                // The launcher is a field initializer because registerForActivityResult must run
                // before the fragment is created; on a grant the stored mic action runs as if the
                // tap had passed the permission check.
                onMicClick?.invoke()
            } else {
                FirebaseEventLogger.logEvent("microphone_permission_denied", null)
                // On denial only a toast is shown and the stored action is left unrun.
                requireContext().showToast(getString(R.string.microphone_permission))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentVoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created first so the translation collector started in setObservers has a
        // target for submitModel.
        initRecycler()
        setObservers()
        setupListeners()
        FirebaseEventLogger.logEvent(
            "Voice_Fragment_View", mapOf("source" to this::class.java.simpleName)
        )
    }

    private fun initRecycler() {
        // All setup here is skipped when the binding is null.
        binding?.let { binding ->
            conversationAdapter = activity?.let { activity ->
                ConversationAdapter1(activity, speaker)
            }

            binding.rvConversation.adapter = conversationAdapter
            // Any list update hides the progress bar and switches to the list, which also hides
            // the placeholders and the native container through showData(true).
            conversationAdapter?.onListUpdated = { itemCount ->
                showProgress(false)
                showData(true)
            }

            // saveTranslation reports through isAdded whether the model ended up saved
            // (bookmark_added toast) or removed (bookmark_removed toast).
            conversationAdapter?.onBookmarkClicked = { model ->
                voiceViewModel.saveTranslation(model) { isAdded ->
                    val context = binding.root.context
                    if (isAdded) {
                        context.showToast(
                            context.getString(R.string.bookmark_added)
                        )
                    } else {
                        context.showToast(
                            context.getString(R.string.bookmark_removed)
                        )
                    }
                }
            }

        }
    }

    private fun setObservers() {
        // When checkTableIsEmpty returns 0, every language is inserted once with isDownload false
        // before loading; for example three languages give three inserts. Both branches end in
        // getAllDownloadLanguage, which feeds downloadLanguages below.
        voiceViewModel.languages.observe(viewLifecycleOwner) { languages ->
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (i in 0..languages.size - 1) {
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            languages[i].name, languages[i].code, false
                        )
                    )
                }
                voiceViewModel.getAllDownloadLanguage()
            } else {
                voiceViewModel.getAllDownloadLanguage()
            }
        }
        // Loading starts after the observer is registered and is skipped when the fragment has no
        // context.
        context?.let { voiceViewModel.loadLanguages(it) }


        voiceViewModel.downloadLanguages.observe(viewLifecycleOwner) { list ->
            binding?.let { binding ->
                binding.spinnerLayout.let {
                    // A null list throws here. The callback flips isTwoMicMode and switches between
                    // the one-mic and two-mic layouts.
                    it.initSpinner(binding.spinnerLayout, list!!, voiceViewModel) {
                        if (isTwoMicMode) {
                            isTwoMicMode = false
                            setConstraintOfOneMic()
                        } else {
                            isTwoMicMode = true
                            setConstraintOfTwoMic()
                        }
                    }
                }
                // Runs on every emission, so the download and delete button labels follow each
                // table update made by the download or delete paths.
                spinnerButtonVisible(list)
            }
        }
        // Collection is tied to the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            voiceViewModel.translation.collect { state ->
                when (state) {
                    is TranslationState.Loading -> showProgress()

                    is TranslationState.Success -> {
                        // The result is appended, clearTranslation is called on the view model,
                        // and the loading and placeholder views are hidden before scrolling.
                        conversationAdapter?.submitModel(state.data)
                        voiceViewModel.clearTranslation()
                        binding?.progressBar?.visibility = GONE
                        binding?.nativeContainer?.visibility = GONE
                        binding?.tvPlaceholder?.visibility = GONE
                        binding?.ivPlaceholder?.visibility = GONE
                        binding?.rvConversation?.smoothScrollToPosition(
                            conversationAdapter?.itemCount!!
                        )
                    }

                    is TranslationState.Failed -> {
                        // The failure message is shown only when both the exception message and
                        // the context are non-null.
                        showProgress(false)
                        state.error.message?.let {
                            context?.let { context -> context.showToast(it) }
                        }
                        voiceViewModel.clearTranslation()
                        binding?.progressBar?.visibility = GONE
                    }
                    else -> {}
                }
            }
        }

    }

    private fun setupListeners() {
        binding?.let { binding ->
            binding.ivMic.setOnClickListener {
                // First mic: the action is stored first so the permission callback can run it if
                // permission must be requested.
                onMicClick = {
                    micClicked()
                    FirebaseEventLogger.logEvent("mic_1clicked_voiceconversation", null)
                }

                if (AudioPermissionHandler.hasAudioPermission(requireContext())) {
                    onMicClick?.invoke()
                } else {
                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            // Microphone output for Voice Conversation
            binding.ivMicOutput.setOnClickListener {
                // Second mic: listens in the output language and sends direction 1 with the
                // selected output position. Unlike the first mic it falls back to offline
                // translation when there is no internet.
                onMicClick = {
                    val context = requireContext()
                    FirebaseEventLogger.logEvent("mic_2clicked_voiceconversation", null)
                    launchStt(voiceViewModel.getSelectedOutputLanguageCode(context)) { input ->
                        if (context.isInternetConnected().not()) {
                            FirebaseEventLogger.logEvent(
                                "translation_offline_mode",
                                mapOf("input" to input)
                            )
                            // Offline translation needs both the input and the output language
                            // marked as downloaded, checked by the language names held on
                            // LanguageBottomSheet.
                            if (voiceViewModel.checkDownloadLanguage(
                                    inputText
                                ) && voiceViewModel.checkDownloadLanguage(outputText)
                            ) {
                                voiceViewModel.translateTextForOfflineVoiceConversation(1, input)
                            } else {
                                context.showToast(
                                    "Please Download the Model First then use it offline"
                                )
                                FirebaseEventLogger.logEvent("offline_model_missing", null)
                            }
                        } else {
                            FirebaseEventLogger.logEvent(
                                "translation_online_mode", mapOf("input" to input)
                            )
                            voiceViewModel.translateText(
                                1, input, voiceViewModel.selectedOutputLanguagePosition.value
                            )
                            // this.binding reads the current field rather than the captured let
                            // parameter, so a callback arriving after onDestroyView changes no
                            // views.
                            this.binding?.progressBar?.visibility = VISIBLE
                            this.binding?.nativeContainer?.visibility = GONE
                            this.binding?.rvConversation?.visibility = VISIBLE
                        }
                    }
                }

                if (AudioPermissionHandler.hasAudioPermission(requireContext())) {
                    onMicClick?.invoke()
                } else {
                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            // Toggles by stored state: a downloaded input language is deleted alone, otherwise
            // callToDownloadModel fetches the input and output models together.
            binding.spinnerLayout.inputButton.setOnClickListener {
                if (voiceViewModel.checkDownloadLanguage(inputText)) {
                    FirebaseEventLogger.logEvent(
                        "delete_input_language_model",
                        mapOf("language" to inputText, "code" to inputCode)
                    )
                    deleteModel(true, inputCode, inputText)
                } else {
                    FirebaseEventLogger.logEvent(
                        "download_input_language_model",
                        mapOf("language" to inputText, "code" to inputCode)
                    )
                    callToDownloadModel()
                }
            }

            // Same toggle for the output language; its download path also fetches both models.
            binding.spinnerLayout.outputButton.setOnClickListener {
                if (voiceViewModel.checkDownloadLanguage(outputText)) {
                    FirebaseEventLogger.logEvent(
                        "delete_output_language_model",
                        mapOf("language" to outputText, "code" to outputCode)
                    )
                    deleteModel(false, outputCode, outputText)
                } else {
                    FirebaseEventLogger.logEvent(
                        "download_output_language_model",
                        mapOf("language" to outputText, "code" to outputCode)
                    )
                    callToDownloadModel()
                }
            }

        }
    }

    /**
     * Called with no argument it shows the progress bar.
     */
    private fun showProgress(show: Boolean = true) {
        binding?.progressBar?.visibility = if (show) VISIBLE else GONE
    }

    /**
     * First mic: listens in the input language and translates with direction 0, online only;
     * without internet it shows a toast and stops.
     */
    private fun micClicked() {
        binding?.root?.context?.let { context ->
            launchStt(voiceViewModel.getSelectedInputLanguageCode(context)) { input ->
                if (context.isInternetConnected().not()) {
                    context.showToast(
                        context.getString(R.string.no_internet_connection)
                    )
                } else {
                    voiceViewModel.translateText(0, input)
                    binding?.progressBar?.visibility = VISIBLE
                    binding?.nativeContainer?.visibility = GONE
                    binding?.rvConversation?.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Needs a connection up front; the loading dialog is shown before the download and dismissed
     * in both the success and failure branches.
     */
    private fun callToDownloadModel() {
        if (requireContext().isInternetConnected()) {
            requireContext().showModelLoadingDialog(requireContext())

            context?.let { safeContext ->
                safeContext.downloadModelIfNeeded(
                    LanguageBottomSheet.inputCode,
                    LanguageBottomSheet.outputCode
                ) { success ->
                    if (success) {
                        // A single success marks both languages downloaded and relabels both
                        // buttons to the delete text, since the download covers both codes.
                        voiceViewModel.updateDownloadLanguageModel(true, inputText)
                        voiceViewModel.updateDownloadLanguageModel(true, outputText)
                        context?.let { it.showToast("Completed") }
                        binding?.spinnerLayout?.let { spinner ->
                            spinner.inputButton.text = context?.getString(R.string.deleteModelText)
                            spinner.outputButton.text = context?.getString(R.string.deleteModelText)
                        }

                    } else {
                        context?.let { it.showToast("Error Downloading Model") }
                    }
                    context?.let { it.dismissModelLoadingDialog() }
                }
            }


        } else {
            // No connection: nothing is downloaded and no dialog is shown.
            this@VoiceFragment.showToast("Please Check your Internet Connection")
        }
    }


    private fun counterForSubscription() {
        GlobalObjects.dialogShowCounter = GlobalObjects.dialogShowCounter + 1
        when (GlobalObjects.dialogShowCounter) {
            2 -> context?.let { it.showSubscriptionDialog(requireActivity()) }
            6 -> {
                GlobalObjects.dialogShowCounter = 0
                context?.let { it.showSubscriptionDialog(requireActivity()) }
            }
        }
    }

    /**
     * Moves both mics back to a shared spot: the constraints are rewired, the swap icon set to
     * unselected, then each mic slides to half the main layout width minus 50. For example a width
     * of 1000 gives x = 450 for both views.
     */
    private fun setConstraintOfOneMic() {
        val constraintSet = ConstraintSet()
        // Clone the existing constraints from your ConstraintLayout
        constraintSet.clone(binding?.constraintLayout)

        // Connect end to end of the parent
        constraintSet.connect(binding?.ivMic?.id!!, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        // Connect start to start of the parent
        constraintSet.connect(binding?.ivMicOutput?.id!!, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)

        // Apply the modified constraints to the ConstraintLayout
        constraintSet.applyTo(binding?.constraintLayout)
        binding?.spinnerLayout!!.ivSwap?.setImageResource(R.drawable.unselected_mic)

        binding?.ivMic?.animate()
            ?.x((binding!!.spinnerLayout.mainLayout.width / 2) - 50F)
            ?.setDuration(animationDuration)
            ?.start()
        binding?.ivMicOutput?.animate()
            ?.x(binding?.spinnerLayout?.mainLayout?.width?.div(2)?.toFloat()!! - 50F)
            ?.setDuration(animationDuration)
            ?.start()
    }

    /**
     * Spreads the mics under the two spinners: ivMic goes to spInput.width minus half of it, and
     * ivMicOutput goes to half of spOutput.width plus its full width plus 100. For example widths
     * of 400 give x = 200 and x = 700.
     */
    private fun setConstraintOfTwoMic() {
            binding?.spinnerLayout!!.ivSwap.setImageResource(R.drawable.selected_mic)

            // Calculate target X positions
            val ivMicTargetX = -(binding!!.spinnerLayout.spInput.width / 2) + binding!!.spinnerLayout.spInput.width
            // With no output spinner the output mic slides to x = 0.
            val ivMicOutputTargetX = if (binding?.spinnerLayout?.spOutput != null) {
                (binding?.spinnerLayout?.spOutput!!.width / 2) +
                        (binding?.spinnerLayout?.spOutput!!.width + 100F)
            } else 0F


            // Animate ivMic
            binding?.ivMic?.animate()
                ?.x(ivMicTargetX.toFloat())
                ?.setDuration(animationDuration)
                ?.start()

            // Animate ivMicOutput
            binding?.ivMicOutput?.animate()
                ?.x(ivMicOutputTargetX)
                ?.setDuration(animationDuration)
                ?.start()



    }

    /**
     * Buttons are only labelled and shown for subscribed users; otherwise they are left as they
     * are. Both selected positions must be non-null and valid indexes into the list.
     */
    private fun spinnerButtonVisible(listOfDownloadLanguage: ArrayList<DownloadLanguageModel>) {
        if (requireContext().isSubscribed()) {

            // A downloaded language offers delete, any other offers download, and the button is
            // made visible in both cases.
            if (listOfDownloadLanguage[voiceViewModel.selectedInputLanguagePosition.value!!].isDownload) {
                binding!!.spinnerLayout.inputButton.text = this@VoiceFragment.context?.getString(R.string.deleteModelText)
                binding!!.spinnerLayout.inputButton.visibility = VISIBLE
            } else {
                binding!!.spinnerLayout.inputButton.text = this@VoiceFragment.context?.getString(R.string.download)
                binding!!.spinnerLayout.inputButton.visibility = VISIBLE
            }

            if (listOfDownloadLanguage[voiceViewModel.selectedOutputLanguagePosition.value!!].isDownload) {
                binding!!.spinnerLayout.outputButton.text = this@VoiceFragment.context?.getString(R.string.deleteModelText)
                binding!!.spinnerLayout.outputButton.visibility = VISIBLE
            } else {
                binding!!.spinnerLayout.outputButton.text = this@VoiceFragment.context?.getString(R.string.download)
                binding!!.spinnerLayout.outputButton.visibility = VISIBLE
            }
        }
    }

    /**
     * After a successful delete only the touched button returns to the download label and only
     * that language's row is marked not downloaded; a failure only shows a toast.
     */
    private fun deleteModel(isInput: Boolean, code: String, languageName: String) {
        requireContext().deleteModel(requireContext(), code) { success ->
            if (success) {
                if (isInput) binding?.spinnerLayout?.inputButton?.text = context?.getString(R.string.download)
                else binding?.spinnerLayout?.outputButton?.text = context?.getString(R.string.download)
                voiceViewModel.updateDownloadLanguageModel(false, languageName)

            } else {
                requireContext().showToast("Error Deleting Model")
            }
        }
    }

    /**
     * Re-applied on every resume because the host activity's window and toolbar are shared with
     * other screens; the activity must be a HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        (activity as HomeActivity).hideBackPressIcon()
        (activity as HomeActivity).setToolBarTitle(context?.getString(R.string.voiceTranslation)!!)
        (activity as HomeActivity).toggleBottomNavigationViewVisibility(VISIBLE)
        // The swap icon follows isTwoMicMode on every resume.
        binding?.spinnerLayout?.ivSwap?.setImageResource(if (isTwoMicMode) R.drawable.selected_mic else R.drawable.unselected_mic)
    }

    /**
     * With show true the list replaces the placeholders and the native container is hidden; with
     * false the placeholders return and the native container is left as it was.
     */
    private fun showData(show: Boolean) {
        binding?.rvConversation?.visibility = if (show) VISIBLE else GONE
        binding?.tvPlaceholder?.visibility = if (show) GONE else VISIBLE
        binding?.ivPlaceholder?.visibility = if (show) GONE else VISIBLE
        if (show) binding?.nativeContainer?.visibility = GONE
    }


    override fun onPause() {
        // Speech playback is stopped before the fragment pauses so it does not keep playing off
        // screen.
        conversationAdapter?.speaker?.stopSpeaker()
        super.onPause()
    }

    override fun onDestroyView() {
        // The list is cleared while the adapter is still reachable, and binding is nulled last so
        // any later async callback finds no views.
        conversationAdapter?.clearList()
        super.onDestroyView()
        binding = null
    }
}
