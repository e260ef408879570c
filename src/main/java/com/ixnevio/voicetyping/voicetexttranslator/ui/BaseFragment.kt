/*
 * Gives Hilt-injected fragments shared helpers for speech recognition, audio picking, the audio
 * storage permission and the two-language selector bar. Each result launcher is registered when
 * the fragment is built. The matching launch method stores the caller's callback in a field and
 * then launches, and the registered handler later reads that field, so only the most recent
 * callback for each launcher receives results. The three initSpinner variants seed the selector
 * from a different store (view model LiveData, GlobalObjects or SharedPreferences). They then copy
 * each pick into GlobalObjects, LanguageBottomSheet's static fields and the view model, which
 * keeps those stores in step. The injected speaker is stopped on each language pick from the sheet
 * and in onPause.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.getPathFromAudioUri
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract base that subclasses extend to call the protected helpers. Field injection happens
 * through the generated Hilt_BaseFragment superclass, which Hilt performs when the fragment
 * attaches.
 */
@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment()
{
    /**
     * Stopped in onPause and before every language pick from the sheet, so speech in the old
     * language does not keep playing.
     */
    @Inject
    lateinit var speaker: Speaker

    @Inject
    lateinit var interAd: InterstitialHandler

    /**
     * Holds the callback from the latest launchStt call and is replaced on each call, so a second
     * launch before a result arrives redirects the first result. While it is null, the result
     * handler does nothing.
     */
    private var onSttResult: ((String) -> Unit)? = null
    /**
     * Set by launchGallery. It receives only a non-empty path whose extension passes isAudioFile.
     */
    private var onPickAudio: ((String) -> Unit)? = null
    /**
     * Set by takeAudioStoragePermission and invoked with the user's answer.
     */
    private var onPermissionGranted: ((granted: Boolean) -> Unit)? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Registering later, for example inside a click handler,
     * throws.
     */
    private val sttLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // Takes only the first recognition alternative. A missing data intent or a missing
            // extra yields an empty string.
            val speechResult = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0) ?: ""
            // Empty text is dropped silently, so the callback only ever sees non-empty speech.
            if (speechResult.isNotEmpty()) {
                onSttResult?.invoke(speechResult)
            }
        }
    }

    /**
     * Resolves the picked content Uri to a file path and checks its extension. It then either
     * forwards the path or shows a toast for each failure case.
     */
    private val openMusicLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == RESULT_OK) {
                val data = result.data
                val mUri: Uri? = data?.data
                if (mUri != null) {
                    // A null or empty path from getPathFromAudioUri is reported as an error file
                    // and is never passed on.
                    val musicPath = requireContext().getPathFromAudioUri(mUri)
                    if (musicPath.isNullOrEmpty()) {
                        showToast("Error in Audio File")
                    }
                    else {
                        // Check if the music is Audio Type.
                        if (requireContext().isAudioFile(musicPath)) {
                            // Send the path of selected file.
                            onPickAudio?.invoke(musicPath)
                        } else {
                            showToast("Only Audio Files are allowed")
                        }
                    }
                } else {
                    // A cancelled picker (non-OK result) and an OK result with no Uri both show
                    // this same message.
                    showToast("You have not selected any Audio File")
                }
            } else {
                showToast("You have not selected any Audio File")
            }
        }
    /**
     * Requests one runtime permission and forwards both outcomes to onPermissionGranted, so
     * callers must handle denial themselves.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                onPermissionGranted?.invoke(true)
            } else {
                onPermissionGranted?.invoke(false)
            }
        }

    /**
     * Linear scan that returns the index of the last entry whose languageName equals name exactly.
     * With no match it returns 0, so an unknown name quietly selects the first language. Example:
     * for names [English, French, English], English gives 2 and German gives 0.
     */
    private fun getPositionsFromName(name: String, list: List<DownloadLanguageModel>): Int {
        var pos = 0
        for (i in list.indices) {
            if (list[i].languageName == name) {
                pos = i
            }
        }
        return pos
    }

     /**
      * Same lookup as getPositionsFromName, but public. initSpinner uses this one, while the other
      * two variants use the private one.
      */
     fun getPositionsFromNameForDownload(name: String, list: List<DownloadLanguageModel>): Int {
        var pos = 0
        for (i in list.indices) {
            if (list[i].languageName == name) {
                pos = i
            }
        }
         return pos
    }


    /**
     * Seeds the selector from the view model's current positions, then wires the sheet. The
     * receiver holds the selector views, and binding is the layout whose download buttons get
     * updated. Both positions must be non-null and in range for list, or the !! and the indexing
     * throw. Swapping is left entirely to the caller through onSwap.
     */
    protected fun SpinnerLayoutBinding.initSpinner(
        binding: SpinnerLayoutBinding,
        list: ArrayList<DownloadLanguageModel>,
        vm: VoiceViewModel,
        onSwap: () -> Unit = {}
    ) {
        val spinner = this
        // The coroutine is tied to lifecycleScope, so it is cancelled when the fragment is
        // destroyed. The Default-dispatcher part only builds the Bundle and the sheet.
        lifecycleScope.launch(Dispatchers.Default) {
            val mContext = spinner.root.context
            val bundle = Bundle()
            // One sheet instance and one bundle serve both the input and output clicks. The bundle
            // and the static isInput flag say which side the sheet is opening for.
            val sheet = LanguageBottomSheet()
            // Everything below touches views, so it runs on the main thread. In each let block,
            // the label, the GlobalObjects position and the sheet's static text and code are
            // written only when getLanguageFlag finds a flag. A language with no flag leaves all
            // of them unchanged.
            withContext(Dispatchers.Main) {
                // Set Input Flag and Name on launch

                mContext.getLanguageFlag(list[vm.selectedInputLanguagePosition.value!!].languageName)?.let { inputFlag ->
                    spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                    spinner.spInputText.setText(list[vm.selectedInputLanguagePosition.value!!].languageName)
                    // GlobalObjects mirrors the view model here, so initSpinnerForOCR, which reads
                    // GlobalObjects, starts on the same languages.
                    GlobalObjects.inputSelectedPosition = vm.selectedInputLanguagePosition.value!!
                    LanguageBottomSheet.inputText = list[vm.selectedInputLanguagePosition.value!!].languageName
                    LanguageBottomSheet.inputCode = list[vm.selectedInputLanguagePosition.value!!].languageCode
                }
                mContext.getLanguageFlag(list[vm.selectedOutputLanguagePosition.value!!].languageName)?.let { outputFlag ->
                    spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                    spinner.spOutputText.setText(list[vm.selectedOutputLanguagePosition.value!!].languageName)
                    LanguageBottomSheet.outputText = list[vm.selectedOutputLanguagePosition.value!!].languageName
                    LanguageBottomSheet.outputCode = list[vm.selectedOutputLanguagePosition.value!!].languageCode
                    GlobalObjects.outputSelectedPosition = vm.selectedOutputLanguagePosition.value!!
                }
                // Spinner Input click
                spinner.spInput.setOnClickListener {
                    // Prevents showing the same sheet twice on rapid taps, since showing a
                    // fragment that is already added throws.
                    if (!sheet.isAdded && !sheet.isVisible) {
                        // isInput is a static flag that the item callback reads back to decide
                        // which side the chosen language applies to. It is also passed as the
                        // input argument.
                        LanguageBottomSheet.isInput = true
                        bundle.putBoolean("input", true)
                        sheet.arguments = bundle
                        // The sheet is shown on the activity's fragment manager. The !! throws if
                        // the fragment has been detached from its activity.
                        sheet.show(this@BaseFragment.activity?.supportFragmentManager!!, "")
                    }
                }
                // Spinner Output click
                spinner.spOutput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = false
                        bundle.putBoolean("input", false)
                        sheet.arguments = bundle
                        sheet.show(this@BaseFragment.activity?.supportFragmentManager!!, "")
                    }
                }

                // Replaces the single static callback on LanguageBottomSheet, so whichever
                // selector was set up last receives the picks. The sheet's pos is ignored; the
                // index is recomputed from name against this list.
                LanguageBottomSheet.onItemClick = { name, pos ->

                    if (sheet.isAdded && sheet.isVisible) {
                        sheet.dismiss()
                    }

                    if (requireContext().isSubscribed()) {
                        // Download buttons are shown only for subscribed users. Their labels are
                        // computed from LanguageBottomSheet.inputText and outputText as they stand
                        // when this callback runs.
                        binding.inputButton.visibility = View.VISIBLE
                        binding.outputButton.visibility = View.VISIBLE


                            // The label is deleteModelText when checkDownloadLanguage returns true
                            // for that language, and download otherwise.
                            if (vm.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                                binding.inputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.inputButton.text = context?.getString(R.string.download)
                            }
                            if (vm.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                                binding.outputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.outputButton.text = context?.getString(R.string.download)
                            }

                    }
                    if (LanguageBottomSheet.isInput) {
                        // postValue hands the new position to the main thread asynchronously, so
                        // selectedInputLanguagePosition.value still holds the old index right
                        // after this call. GlobalObjects, by contrast, is updated synchronously
                        // below.
                        speaker.stopSpeaker()
                        // Example: a name at index 3 of list gives position 3, and a name not in
                        // list gives 0.
                        val position = getPositionsFromNameForDownload(name, list)
                        vm.selectedInputLanguagePosition.postValue(position)
                        mContext.getLanguageFlag(name)?.let { inputFlag ->
                            spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                        }
                        spinner.spInputText.text = name
                        GlobalObjects.inputSelectedPosition = position
                    } else {
                        speaker.stopSpeaker()
                        val position = getPositionsFromNameForDownload(name, list)
                        vm.selectedOutputLanguagePosition.postValue(position)
                        mContext.getLanguageFlag(name)?.let { outputFlag ->
                            spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                        }
                        spinner.spOutputText.text = name
                        GlobalObjects.outputSelectedPosition = position
                    }
                }
                // This variant does not swap texts, flags or positions itself; all of that is left
                // to onSwap.
                spinner.ivSwap.setOnClickListener {
                    onSwap()
                }
            }
        }
    }


    /**
     * Same selector, but seeded from the GlobalObjects positions, which it writes back into the
     * view model. It installs onItemClickForOCR, a separate static callback, so it does not
     * replace the onItemClick used by the other two variants.
     */
    protected fun SpinnerLayoutBinding.initSpinnerForOCR(
        binding: SpinnerLayoutBinding,
        list: ArrayList<DownloadLanguageModel>,
        vm: VoiceViewModel
    ) {
        val spinner = this
        lifecycleScope.launch(Dispatchers.Default) {
            val mContext = spinner.root.context
            val bundle = Bundle()
            val sheet = LanguageBottomSheet()
            withContext(Dispatchers.Main) {
                // Set Input Flag and Name on launch

                mContext.getLanguageFlag(list[GlobalObjects.inputSelectedPosition].languageName)?.let { inputFlag ->
                    spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                    spinner.spInputText.setText(list[GlobalObjects.inputSelectedPosition].languageName)
                    // Set with value rather than postValue because this runs on the main thread,
                    // so the view model changes immediately.
                    vm.selectedInputLanguagePosition.value = GlobalObjects.inputSelectedPosition
                    LanguageBottomSheet.inputText = list[GlobalObjects.inputSelectedPosition].languageName
                    LanguageBottomSheet.inputCode = list[GlobalObjects.inputSelectedPosition].languageCode
                }
                mContext.getLanguageFlag(list[GlobalObjects.outputSelectedPosition].languageName)?.let { outputFlag ->
                    spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                    spinner.spOutputText.setText(list[GlobalObjects.outputSelectedPosition].languageName)
                    vm.selectedOutputLanguagePosition.value = GlobalObjects.outputSelectedPosition
                    LanguageBottomSheet.outputText = list[GlobalObjects.outputSelectedPosition].languageName
                    LanguageBottomSheet.outputCode = list[GlobalObjects.outputSelectedPosition].languageCode
                }
                // Spinner Input click
                spinner.spInput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = true
                        bundle.putBoolean("input", true)
                        sheet.arguments = bundle
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the spinner is tapped.
                        sheet.show(requireActivity().supportFragmentManager, "")
                    }
                }
                // Spinner Output click
                spinner.spOutput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = false
                        bundle.putBoolean("input", false)
                        sheet.arguments = bundle
                        sheet.show(requireActivity().supportFragmentManager, "")
                    }
                }

                // Unlike initSpinner's handler, this one does not dismiss the sheet. It also
                // stores the chosen name into LanguageBottomSheet.inputText or outputText, but it
                // does not change inputCode or outputCode.
                LanguageBottomSheet.onItemClickForOCR = { name, pos ->

                    if (requireContext().isSubscribed()) {
                        binding.inputButton.visibility = View.VISIBLE
                        binding.outputButton.visibility = View.VISIBLE


                            // These checks read inputText and outputText before the branch below
                            // writes the new name, so the labels follow the values held before
                            // this pick.
                            if (vm.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                                binding.inputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.inputButton.text = context?.getString(R.string.download)
                            }
                            if (vm.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                                binding.outputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.outputButton.text = context?.getString(R.string.download)
                            }

                    }
                    if (LanguageBottomSheet.isInput) {
                        speaker.stopSpeaker()
                        val position = getPositionsFromName(name, list)
                        vm.selectedInputLanguagePosition.postValue(position)
                        mContext.getLanguageFlag(name)?.let { inputFlag ->
                            spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                        }
                        GlobalObjects.inputSelectedPosition = position
                        // Keeps the static text matching the label, which the swap handler and the
                        // next download check rely on.
                        LanguageBottomSheet.inputText = name
                        spinner.spInputText.text = name
                    } else {
                        speaker.stopSpeaker()
                        val position = getPositionsFromName(name, list)
                        vm.selectedOutputLanguagePosition.postValue(position)
                        mContext.getLanguageFlag(name)?.let { outputFlag ->
                            spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                        }
                        GlobalObjects.outputSelectedPosition = position
                        LanguageBottomSheet.outputText = name
                        spinner.spOutputText.text = name
                    }
                }
                // Swaps labels, flags, view model positions, GlobalObjects positions and the
                // sheet's static texts and codes, so every store agrees after the swap.
                spinner.ivSwap.setOnClickListener {
                    // Rotate swap icon
                    it.rotate180(200)

                    // Copied to a String first because spInputText.text is overwritten on the next
                    // line.
                    val textHolder = spinner.spInputText.text.toString()
                    // Shifting input text with output text
                    spinner.spInputText.text = spinner.spOutputText.text
                    spinner.spOutputText.text = textHolder

                    // Shifting input flag with output flag
                    val input = spinner.ivInputFlagSpinner.drawable
                    // The drawables are swapped directly, so no second getLanguageFlag lookup is
                    // needed.
                    spinner.ivInputFlagSpinner.setImageDrawable(spinner.ivOutputFlagSpinner.drawable)
                    spinner.ivOutputFlagSpinner.setImageDrawable(input)

                    // Swapping both position of input and output language
                    val inputPositionHolder = vm.selectedInputLanguagePosition.value
                    val outputPositionHolder = vm.selectedOutputLanguagePosition.value
                    // Both positions are read before either is written, so neither is lost.
                    // Example: input 2 and output 5 become input 5 and output 2.
                    vm.selectedInputLanguagePosition.value = outputPositionHolder
                    vm.selectedOutputLanguagePosition.value = inputPositionHolder

                    // The !! throws if either LiveData has never held a value.
                    GlobalObjects.inputSelectedPosition = outputPositionHolder!!
                    GlobalObjects.outputSelectedPosition = inputPositionHolder!!

                    // Swapping input language variable with output language variable
                    LanguageBottomSheet.inputText = spinner.spInputText.text.toString()
                    // Re-read from the labels, which were already swapped above, so the static
                    // texts follow the swap.
                    LanguageBottomSheet.outputText = spinner.spOutputText.text.toString()
                    // Kotlin swap idiom: also keeps the old outputCode as its result while its
                    // block writes the old inputCode into outputCode, and that result is then
                    // assigned to inputCode.
                    LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }
                }
            }
        }
    }

    /**
     * Variant whose store is the SharedPreferences helper. It seeds from the saved input and
     * output positions and saves each pick and swap back through the helper. It shares the
     * onItemClick callback with initSpinner, so setting up one replaces the other's handler.
     */
    protected fun SpinnerLayoutBinding.initSpinnerForTextTranslation(
        binding: SpinnerLayoutBinding,
        list: ArrayList<DownloadLanguageModel>,
        vm: VoiceViewModel
    ) {
        val spinner = this
        lifecycleScope.launch(Dispatchers.Default) {
            val mContext = spinner.root.context
            val bundle = Bundle()
            val sheet = LanguageBottomSheet()
            withContext(Dispatchers.Main) {
                // Set Input Flag and Name on launch
                mContext.getLanguageFlag(list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName)
                    ?.let { inputFlag ->
                        spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                        // The saved index is read again for each use. Nothing in this block writes
                        // it in between, so every read gives the same position.
                        spinner.spInputText.setText(list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName)
                        GlobalObjects.inputSelectedPosition = SharedPreferences.getSelectedInputPosition(requireContext())
                        LanguageBottomSheet.inputText =
                            list[SharedPreferences.getSelectedInputPosition(requireContext())].languageName
                        LanguageBottomSheet.inputCode = list[SharedPreferences.getSelectedInputPosition(requireContext())].languageCode
                    }
                mContext.getLanguageFlag(list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName)
                    ?.let { outputFlag ->
                        spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                        spinner.spOutputText.setText(list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName)
                        LanguageBottomSheet.outputText =
                            list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageName
                        LanguageBottomSheet.outputCode = list[SharedPreferences.getSelectedOutputPosition(requireContext())].languageCode
                        GlobalObjects.outputSelectedPosition =
                            SharedPreferences.getSelectedOutputPosition(requireContext())
                    }
                // Spinner Input click
                spinner.spInput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = true
                        bundle.putBoolean("input", true)
                        sheet.arguments = bundle
                        sheet.show(this@BaseFragment.activity?.supportFragmentManager!!, "")
                    }
                }
                // Spinner Output click
                spinner.spOutput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = false
                        bundle.putBoolean("input", false)
                        sheet.arguments = bundle
                        sheet.show(this@BaseFragment.activity?.supportFragmentManager!!, "")
                    }
                }

                LanguageBottomSheet.onItemClick = { name, pos ->

                    if (sheet.isAdded) {
                        // Dismisses whenever the sheet is added, visible or not.
                        // dismissAllowingStateLoss does not throw when the fragment state has
                        // already been saved.
                        sheet.dismissAllowingStateLoss()
                    }

                        binding.inputButton.visibility = View.VISIBLE
                        binding.outputButton.visibility = View.VISIBLE


                            if (vm.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                                // In this variant both buttons have just been made visible for
                                // every user, with no subscription check. This label follows
                                // checkDownloadLanguage for the stored input text.
                                binding.inputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.inputButton.text = context?.getString(R.string.download)
                            }
                            if (vm.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                                binding.outputButton.text = context?.getString(R.string.deleteModelText)
                            } else {
                                binding.outputButton.text = context?.getString(R.string.download)
                            }

                    if (LanguageBottomSheet.isInput) {
                        speaker.stopSpeaker()
                        val position = getPositionsFromName(name, list)
                        vm.selectedInputLanguagePosition.postValue(position)
                        // Saved right away, so the next initSpinnerForTextTranslation call starts
                        // on this language.
                        SharedPreferences.saveSelectedInputPosition(requireContext(), position)
                        mContext.getLanguageFlag(name)?.let { inputFlag ->
                            spinner.ivInputFlagSpinner.setImageResource(inputFlag)
                        }
                        spinner.spInputText.text = name
                        GlobalObjects.inputSelectedPosition = position

                    } else {
                        speaker.stopSpeaker()
                        val position = getPositionsFromName(name, list)
                        vm.selectedOutputLanguagePosition.postValue(position)
                        SharedPreferences.saveSelectedOutputPosition(requireContext(), position)
                        mContext.getLanguageFlag(name)?.let { outputFlag ->
                            spinner.ivOutputFlagSpinner.setImageResource(outputFlag)
                        }
                        spinner.spOutputText.text = name
                        GlobalObjects.outputSelectedPosition = position

                    }
                }
                // Positions are swapped through SharedPreferences and GlobalObjects only. The view
                // model's LiveData positions keep their previous values after this swap.
                spinner.ivSwap.setOnClickListener {
                    // Rotate swap icon
                    it.rotate180(200)

                    val textHolder = spinner.spInputText.text.toString()
                    // Shifting input text with output text
                    spinner.spInputText.text = spinner.spOutputText.text
                    spinner.spOutputText.text = textHolder

                    // Shifting input flag with output flag
                    val input = spinner.ivInputFlagSpinner.drawable
                    spinner.ivInputFlagSpinner.setImageDrawable(spinner.ivOutputFlagSpinner.drawable)
                    spinner.ivOutputFlagSpinner.setImageDrawable(input)

                    // Swapping both position of input and output language
                    val inputLanguagePosition = SharedPreferences.getSelectedInputPosition(requireContext())
                    val outputLanguagePosition = SharedPreferences.getSelectedOutputPosition(requireContext())
                    // Example: saved input 1 and output 4 are saved back as input 4 and output 1.
                    val newInputPosition = outputLanguagePosition
                    val newOutputPosition = inputLanguagePosition

                    // Save the new positions in shared preferences
                    SharedPreferences.saveSelectedInputPosition(requireContext(), newInputPosition)
                    SharedPreferences.saveSelectedOutputPosition(requireContext(), newOutputPosition)
                    GlobalObjects.inputSelectedPosition = newInputPosition
                    GlobalObjects.outputSelectedPosition = newOutputPosition

                    // Swapping input language variable with output language variable
                    LanguageBottomSheet.inputText = spinner.spInputText.text.toString()
                    LanguageBottomSheet.outputText = spinner.spOutputText.text.toString()
                    // The codes are swapped with the same also idiom used in initSpinnerForOCR.
                    LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }
                }
            }
        }
    }


    /**
     * Decides only from the text after the last dot, lowercased; the file content is never
     * inspected. Example: /music/Song.MP3 gives mp3 and passes, while a path with no dot gives an
     * empty extension and fails.
     */
    fun Context.isAudioFile(filePath: String): Boolean {
        // Define a list of common audio file extensions
        val audioExtensions = listOf("mp3", "wav", "flac", "aac", "ogg", "m4a")

        // Extract the file extension from the file path
        val fileExtension = filePath.substringAfterLast(".", "").lowercase()

        // Check if the file extension is in the list of audio extensions
        return audioExtensions.contains(fileExtension)
    }



    /**
     * Opens the system content picker filtered to audio MIME types; the path arrives later through
     * openMusicLauncher. The callback is stored before launching so it is in place when the result
     * returns. A launch exception is only logged, so onResult is never called in that case.
     */
    protected fun launchGallery(onResult: (path: String) -> Unit) {

        try {
            onPickAudio = onResult
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.type = "audio/*"
            openMusicLauncher.launch(galleryIntent)
        } catch (e: Exception) {
            "launchGallery: Error launching gallery: ${e.message}".log()
            e.message
        }
    }

    /**
     * Starts the platform speech recogniser in free-form mode for languageCode, a language tag
     * such as the default en-GB. Both catch blocks only log, so if no recogniser activity exists
     * the launch fails and onResult is never called.
     */
    protected fun launchStt(languageCode: String = "en-GB", onResult: (speechResult: String) -> Unit) {
        try {
            onSttResult = onResult
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            // getString throws if the fragment is not attached, and the outer catch logs that
            // case.
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))

            try {
                sttLauncher.launch(speechIntent)
            } catch (e: Exception) {
                "prompt Speech Input: inner Exception =${e.message}".log()
            }
        } catch (e: Exception) {
            "prompt Speech Input: Exception =${e.message}".log()
        }
    }

    /**
     * Stops speech playback as the fragment leaves the foreground, before the superclass handles
     * the pause.
     */
    override fun onPause() {
        speaker.stopSpeaker()
        super.onPause()
    }


    /**
     * Android 12L (S_V2) and below use READ_EXTERNAL_STORAGE, while newer versions use the
     * audio-specific READ_MEDIA_AUDIO. The callback is stored before the launch and then receives
     * true or false from permissionLauncher.
     */
    protected fun takeAudioStoragePermission(onGrantedPermission: (granted: Boolean) -> Unit) {
        onPermissionGranted = onGrantedPermission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        }
    }
}
