/*
 * Restores the saved input and output languages onto a spinner header, then wires the two picker
 * taps, the bottom sheet's selection callback and the swap button. One selection is mirrored in
 * several places at once: SharedPreferences positions, GlobalObjects positions, static fields on
 * LanguageBottomSheet, the view model's LiveData and the views themselves, and each handler
 * updates a different subset of them. All the work runs inside withContext(Dispatchers.Main), so a
 * caller may invoke it from a coroutine on any dispatcher.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import android.os.Bundle
import android.view.View
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds the input and output language pickers. Saved positions index into languages, so they must
 * stay within its bounds.
 */
suspend fun initSpinnerForAudioTranslation(
    initSpinnerLayout: SpinnerLayoutBinding,
    languages: ArrayList<DownloadLanguageModel>,
    activity: AudioTranslation,
    spinnerLayoutBinding: SpinnerLayoutBinding,
    voiceViewModel: VoiceViewModel
) {

    val context = initSpinnerLayout.root.context
    // A single Bundle and a single sheet instance serve both pickers, so each tap overwrites the
    // "input" flag before showing the sheet again.
    val bundle = Bundle()
    val languageSheet = LanguageBottomSheet()

    // All view work below happens on the main thread
    withContext(Dispatchers.Main) {

        val flag = context.getLanguageFlag(
            languages[SharedPreferences.getSelectedInputPosition(activity.requireContext())].languageName
        )
        // The text, the static sheet fields and the GlobalObjects position are set only when a
        // flag resource exists for the saved language; otherwise the layout defaults and the
        // earlier static values stay as they are.
        if (flag != null) {
            initSpinnerLayout.ivInputFlagSpinner.setImageResource(flag)
            initSpinnerLayout.spInputText.text =
                languages[SharedPreferences.getSelectedInputPosition(activity.requireContext())]
                    .languageName
            GlobalObjects.inputSelectedPosition =
                SharedPreferences.getSelectedInputPosition(activity.requireContext())
            LanguageBottomSheet.inputText = initSpinnerLayout.spInputText.text.toString()
            LanguageBottomSheet.inputCode =
                languages[SharedPreferences.getSelectedInputPosition(activity.requireContext())].languageCode
        }

        // Mirrors the input block, except that outputText is read from the list rather than back
        // from the view.
        context.getLanguageFlag(
            languages[SharedPreferences.getSelectedOutputPosition(activity.requireContext())].languageName
        )?.let { flagIcon ->
            initSpinnerLayout.ivOutputFlagSpinner.setImageResource(flagIcon)
            initSpinnerLayout.spOutputText.text =
                languages[SharedPreferences.getSelectedOutputPosition(activity.requireContext())]
                    .languageName
            LanguageBottomSheet.outputText =
                languages[SharedPreferences.getSelectedOutputPosition(activity.requireContext())]
                    .languageName
            LanguageBottomSheet.outputCode =
                languages[SharedPreferences.getSelectedOutputPosition(activity.requireContext())].languageCode

            GlobalObjects.outputSelectedPosition =
                SharedPreferences.getSelectedOutputPosition(activity.requireContext())
        }

        initSpinnerLayout.spInput.setOnClickListener {
            // Keeps a second tap from showing the shared sheet instance again while it is still
            // attached.
            if (!languageSheet.isAdded && !languageSheet.isVisible) {
                // The static isInput flag is what onItemClick later reads to decide which side the
                // chosen language belongs to.
                LanguageBottomSheet.isInput = true
                bundle.putBoolean("input", true)
                languageSheet.arguments = bundle
                languageSheet.show(activity.activity?.supportFragmentManager!!, "")
            }
        }

        initSpinnerLayout.spOutput.setOnClickListener {
            if (!languageSheet.isAdded && !languageSheet.isVisible) {
                LanguageBottomSheet.isInput = false
                bundle.putBoolean("input", false)
                languageSheet.arguments = bundle
                languageSheet.show(activity.activity?.supportFragmentManager!!, "")
            }
        }

        // The callback is stored in a static property, so it replaces any handler set earlier. The
        // first argument is the chosen language name, and the second is ignored.
        LanguageBottomSheet.onItemClick = { name, _ ->
            languageSheet.dismiss()
            if (activity.requireContext().isSubscribed()) {
                spinnerLayoutBinding.inputButton.visibility = View.VISIBLE
                spinnerLayoutBinding.outputButton.visibility = View.VISIBLE

                if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                    spinnerLayoutBinding.inputButton.text =
                        activity.context?.getString(R.string.deleteModelText)
                } else {
                    spinnerLayoutBinding.inputButton.text =
                        activity.context?.getString(R.string.download)
                }

                if (voiceViewModel.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                    spinnerLayoutBinding.outputButton.text =
                        activity.context?.getString(R.string.deleteModelText)
                } else {
                    spinnerLayoutBinding.outputButton.text =
                        activity.context?.getString(R.string.download)
                }
            }
            if (LanguageBottomSheet.isInput) {
                // Playback stops before the language changes, and the name is mapped back to an
                // index in languages.
                activity.stopCurrentSpeakerAndReset()
                val position = activity.getPositionsFromName(name, languages)
                // postValue delivers asynchronously, so observers of the LiveData see the new
                // position only after this callback returns.
                voiceViewModel.selectedInputLanguagePosition.postValue(position)

                SharedPreferences.saveSelectedInputPosition(activity.requireContext(), position)
                val flag = context.getLanguageFlag(name)
                if (flag != null) {
                    initSpinnerLayout.ivInputFlagSpinner.setImageResource(flag)
                }
                initSpinnerLayout.spInputText.text = name
                GlobalObjects.inputSelectedPosition = position
            } else {

                activity.stopCurrentSpeakerAndReset()
                val position = activity.getPositionsFromName(name, languages)
                voiceViewModel.selectedOutputLanguagePosition.postValue(position)
                SharedPreferences.saveSelectedOutputPosition(activity.requireContext(), position)
                context.getLanguageFlag(name)?.let { flagIcon ->
                    initSpinnerLayout.ivOutputFlagSpinner.setImageResource(flagIcon)
                }
                initSpinnerLayout.spOutputText.text = name
                GlobalObjects.outputSelectedPosition = position
                // Only an output change retranslates the existing text. It needs non-empty
                // editText and a connection, and otherwise shows one of two toasts.
                if (activity.binding.editText.text.isNotEmpty()) {
                    if (activity.requireActivity().isInternetConnected()) {
                        activity.voiceViewModel.translateTextForTextTranslation(
                            activity.binding.editText.text.toString()
                        )
                    } else {
                        activity.context?.showToast("Please Check your Internet Connection then Try Again")
                    }
                } else {
                    activity.showToast("Please Upload the Audio File First to Translate")
                }
            }
        }

        // Swapping exchanges the labels and drawables directly instead of looking up the flags
        // again. It neither posts to the view model's position LiveData nor stops the speaker.
        initSpinnerLayout.ivSwap.setOnClickListener {
            it.rotate180(200)
            val temp = initSpinnerLayout.spInputText.text.toString()
            initSpinnerLayout.spInputText.text = initSpinnerLayout.spOutputText.text
            initSpinnerLayout.spOutputText.text = temp

            val tempDrawable = initSpinnerLayout.ivInputFlagSpinner.drawable
            initSpinnerLayout.ivInputFlagSpinner.setImageDrawable(initSpinnerLayout.ivOutputFlagSpinner.drawable)
            initSpinnerLayout.ivOutputFlagSpinner.setImageDrawable(tempDrawable)
            // Both positions are read before either is written, so the crossed saves do not
            // clobber each other. For example, input 3 and output 7 become input 7 and output 3.
            val tempInput =
                SharedPreferences.getSelectedInputPosition(activity.requireContext())
            val tempOutput =
                SharedPreferences.getSelectedOutputPosition(activity.requireContext())

            SharedPreferences.saveSelectedInputPosition(activity.requireContext(), tempOutput)
            SharedPreferences.saveSelectedOutputPosition(activity.requireContext(), tempInput)

            GlobalObjects.inputSelectedPosition = tempOutput
            GlobalObjects.outputSelectedPosition = tempInput

            LanguageBottomSheet.inputText = initSpinnerLayout.spInputText.text.toString()
            LanguageBottomSheet.outputText = initSpinnerLayout.spOutputText.text.toString()
            // The receiver of also is the old outputCode, the block then assigns the old inputCode
            // to outputCode, and the receiver is assigned to inputCode. For example, "en"/"fr"
            // becomes "fr"/"en".
            LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }

        }
    }
}
