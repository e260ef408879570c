/*
 * Drives a translation screen: the user types or receives text, picks source and target languages
 * from two spinners, and taps to get a result that can then be copied, shared, spoken or cleared.
 * The language list comes from LanguagesMapper, and each spinner selection sets inputLangCode or
 * outputLangCode, which translateText passes to TranslationRepository inside a coroutine tied to
 * the view lifecycle. The isSmallNativeAd LiveData links results to ads: clearing posts false to
 * load the big native ad, and a returned translation posts true to load the small one. A
 * TextToSpeech engine is rebuilt on each resume for the stored target language, stopped on pause
 * and shut down on destroy. The binding exists only after onCreateView, so all view setup runs
 * from onViewCreated.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.example.softkeyboard.v2_9.viewmodel.MainActivityViewModel
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentTranslateBinding
import com.ixnevio.voicetyping.voicetexttranslator.repositories.TranslationRepository
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.LanguagesMapper
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.changeSpinnerTextColor
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

/**
 * Every clickable view on the screen reports to onClick, which tells them apart by comparing the
 * clicked view against the binding's views.
 */
class TranslateFrament : BaseFragment(), View.OnClickListener {
    var progressDialog: Dialog? = null
    /**
     * Koin's sharedViewModel gives the fragment the activity-scoped instance, built with the
     * fragment's context; it supplies toasts, copying and the network check.
     */
    private val viewModel by sharedViewModel<MainActivityViewModel> { parametersOf(requireContext()) }

    private lateinit var translationRepo: TranslationRepository

    private lateinit var binding: FragmentTranslateBinding

    /**
     * These are the codes sent with a translation request; they start as "en-GB" until a spinner
     * listener replaces them with the code at the selected position, and swapSelection exchanges
     * them.
     */
    private var inputLangCode: String = "en-GB"
    private var outputLangCode: String = "en-GB"

    /**
     * Filled from the "NotificationTitle" and "NotificationBody" arguments; both must be non-empty
     * for setNotificationValues to prefill the input.
     */
    private var strNotificationTitle: String = ""

    private var strNotificationBody: String = ""

    var textToSpeech: TextToSpeech? = null
    private var inputLangName: String = "English"
    private var outputLangName: String = "English"

    private lateinit var listLanguagesTranslator: List<LanguageEntity>

    /**
     * Read from SharedPrefUtils when the fragment is constructed and again in every
     * updateScreenData; the target entry also sets the speech language.
     */
    var selectedTrFromLang: LanguageEntity = SharedPrefUtils.getSelectedTranslatedFromLanguage()
    var selectedTrToLang: LanguageEntity = SharedPrefUtils.getSelectedTranslatedToLanguage()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys become empty strings, which setNotificationValues treats as no
        // notification.
        this.strNotificationTitle = arguments?.getString("NotificationTitle") ?: ""
        this.strNotificationBody = arguments?.getString("NotificationBody") ?: ""

    }

    private fun setNotificationValues() {
        if (strNotificationTitle.isNotEmpty() && strNotificationBody.isNotEmpty()) {
            // For example, title "Hi" and body "There" give "Hi \n There", with the spaces around
            // the line break kept.
            val contentToTranslate = "$strNotificationTitle \n $strNotificationBody"
            binding.etTranslate.setText(contentToTranslate)
        }
    }

    /**
     * True selects the small native ad and false the big one; setEmptyTextInFields posts false and
     * a returned translation posts true.
     */
    var isSmallNativeAd = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentTranslateBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initThings()
        // Must run after initThings, because initThings clears both text fields and would wipe the
        // prefilled notification text.
        setNotificationValues()
    }

    private fun initThings() {
        // The screen starts collapsed, with the result area hidden and the input at its taller
        // height.
        showHideView(false)
        // mContext must be non-null here, or the !! throws before any view setup happens.
        translationRepo = TranslationRepository(mContext!!)
        showNativeAd()
        setEmptyTextInFields()

        binding.etTranslate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Called on every edit with whether any text remains in the input.
                enableDisableTranslateButton(charSequence.isNotEmpty())
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        binding.etTranslate.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                Log.d(TAG, "onFocusChange: hasFocus = $hasFocus")
                // Focus is cleared when a translation starts and when the result area is tapped,
                // which turns outer scrolling back on.
                binding.scrollView.setScrollingEnabled(!hasFocus)
            }
        })

        spinnerHandlingTranslator()
        enableClickListeners()
        initProgressDialog()
    }

    private fun showNativeAd() {
        // A translated result switches to the small native ad, otherwise the big one is shown
        isSmallNativeAd.observe(viewLifecycleOwner) { shouldShowBanner ->
            Log.d(TAG, "initThings: shouldShowBanner changed = ${isSmallNativeAd.value}")
            if (shouldShowBanner) {
                binding.adCardViewBigParent.visibility = View.GONE
                // The old big ad views are removed before the small ad loads into its own
                // container, so only one ad is shown at a time.
                binding.adFrameContainerBig.removeAllViews()
                theActivity?.loadNativeAdWithShimmer(
                    binding.adFrameContainerSmall,
                    R.layout.native_ad_small,
                    binding.shimmerViewContainerSmall,
                    binding.adCardViewSmallBanner
                )

            } else {
                binding.adCardViewSmallBanner.visibility = View.GONE
                binding.adFrameContainerSmall.removeAllViews()
                binding.adFrameContainerSmall.visibility = View.GONE

                // Only the big ad is loaded with shouldApplyClickListener set to true.
                theActivity?.loadNativeAdWithShimmer(
                    binding.adFrameContainerBig,
                    R.layout.native_ad_view_big,
                    binding.shimmerViewContainer,
                    binding.adCardViewBigParent,
                    shouldApplyClickListener = true
                )

            }
        }
    }

    private fun initProgressDialog() {
        // The dialog is built once from the progress layout; showHideProgressDialog only shows or
        // dismisses this instance.
        val builder = AlertDialog.Builder(mContext!!)
        builder.setView(R.layout.progress)
        progressDialog = builder.create()
    }

    /**
     * Each icon and its surrounding container are registered in pairs, and onClick gives both the
     * same action.
     */
    private fun enableClickListeners() {
        binding.translatedText.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivCopy.setOnClickListener(this)
        binding.copyContainer.setOnClickListener(this)
        binding.deleteContainer.setOnClickListener(this)
        binding.shareContainer.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardView.setOnClickListener(this)
        binding.translateView.setOnClickListener(this)
        binding.switchButton.setOnClickListener(this)
        binding.ivSpeaker.setOnClickListener(this)
        binding.speakerContainer.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        Log.d(TAG, "onClick: clickedView = ${view.id}")

        // The first branch that matches the clicked view wins; a view that matches no branch is
        // only logged.
        if (view == binding.switchButton) {
            swapSelection()
        } else if (view == binding.translateView) {
            getTextAndTranslate()
        } else if (view == binding.copyContainer ||
            view == binding.ivCopy
            ) {

            copyText()
        } else if (view == binding.deleteContainer ||
            view == binding.ivDelete) {
            // Shows "No text to delete." only when both fields are empty, otherwise clears both;
            // in either case speech stops and the layout collapses.
            if (binding.etTranslate.text.isEmpty() && binding.translatedText.text.isEmpty()) {
                toast("No text to delete.")
            } else {
                setEmptyTextInFields()
                toast("Translated text deleted")
            }

            stopTextToSpeech()

            showHideView(false)

        } else if (view == binding.shareContainer ||
                view == binding.ivShare) {
            // Only the translated text is shared, never the input; an empty result shows a prompt
            // instead.
            binding.translatedText.text.toString().let {
                if (it.isNotEmpty()) {
                    shareTextToOtherApps(it)
                } else {
                    toast("Please translate text first.")
                }
            }

        } else if (view == binding.speakerContainer ||
                view == binding.ivSpeaker) {
            speakText()
        } else if (view == binding.translatedContainer ||
            view == binding.translatedText ||
            view == binding.cardView) {
            // Taking focus off the input hides nothing, but it lets the outer scroll view scroll
            // again.
            binding.etTranslate.clearFocus()
        }
    }


    private fun swapSelection() {
        // Both spinners use the same adapter, so a position names the same language in each and
        // swapping indexes swaps languages.
        val temp = binding.inputLanguageSpinner.selectedItemPosition
        binding.inputLanguageSpinner.setSelection(binding.outputLanguageSpinner.selectedItemPosition)
        binding.outputLanguageSpinner.setSelection(temp)

        // The codes are exchanged here too, so a translation started right after the swap uses the
        // exchanged pair.
        val inTemp = inputLangCode; inputLangCode = outputLangCode; outputLangCode = inTemp
    }


    private fun copyText() {
        // Trimmed first, so a whitespace-only result counts as empty and shows a prompt instead of
        // being copied.
        val textToCopy = binding.translatedText.text.toString().trim()
        if (textToCopy.isEmpty()) {
            viewModel.toast("Please translate first")
        } else {
            viewModel.copyText(textToCopy)
        }
    }


    /**
     * Returns the screen to its start state: both texts cleared, the action row hidden and the big
     * ad requested.
     */
    private fun setEmptyTextInFields() {
        binding.etTranslate.setText("")
        binding.translatedText.setText("")
        enableDisableTranslateButton(false)
        binding.tralatedTextActionView.visibility = View.GONE
        isSmallNativeAd.postValue(false)
    }


    private fun speakText() {
        val textToSpeak = binding.translatedText.text.toString()
        speakText(textToSpeak)
    }

    private fun speakText(toSpeak: String) {
        Log.d(TAG, "speakText: toSpeak = $toSpeak ")
        // QUEUE_FLUSH drops anything still being spoken; before updateScreenData has created an
        // engine, the ?. call does nothing.
        textToSpeech?.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null)

    }

    private fun getTextAndTranslate() {
        // Checks run in order: empty input first, then the network, and only then the request.
        val textToTranslate = binding.etTranslate.text.toString()
        if (textToTranslate.isEmpty()) {
            toast("Please enter some text here")
        } else if (!viewModel.isNetworkConnected()) {
            toast("Internet is not connected")
        } else {
            binding.etTranslate.clearFocus()
            translateText(
                textToTranslate,
                selectedTrFromLang.toLanguageCode(),
                selectedTrToLang.toLanguageCode()
            )
        }

    }


    /**
     * Hides the keyboard, shows the progress dialog and then, in a coroutine, asks the repository
     * for a translation using inputLangCode and outputLangCode. A result of "0" gives a network
     * toast that is also spoken; "", "null" or "Null" shows a toast and clears the result field;
     * any other text is shown with its action row.
     */
    fun translateText(
        query: String,
        inputCode: String,
        outputCode: String,
    ) {
        Log.w(
            TAG,
            "translateText: " +
                    "\n\n query = $query " +
                    "\n\n inputCode = $inputCode " +
                    "\n\n outputCode = $outputCode"
        )
        hideKeyboard()
        showHideProgressDialog(true)
        viewLifecycleOwner.lifecycleScope.launch {
                // The coroutine runs on the view's lifecycleScope, so it is cancelled if the view
                // is destroyed before the repository returns.
                val translation = translationRepo.runTranslation(query, inputLangCode, outputLangCode)

                // The result area expands before the result is checked, so it opens even when the
                // request fails.
                showHideView(true)

                // "0" is the value treated as a failed request, and it is handled apart from an
                // empty result.
                if (translation == "0") {
                    showHideProgressDialog(false)
                    toast("there seems to be network issue")
                    // The message is spoken with the engine's current language, the one set from
                    // selectedTrToLang.
                    speakText("there seems to be network issue")
                } else {
                    showHideProgressDialog(false)
                    Log.i("***", "OkHttpHandler Response -=>>>" + translation)
                    if (translation.isEmpty() || translation == "null" || translation == "Null") {
                        toast("There seems to be network issue")
                        binding.translatedText.setText("", TextView.BufferType.SPANNABLE)
                    } else {
                        binding.tralatedTextActionView.visibility = View.VISIBLE
                        binding.translatedText.setText(
                            translation,
                            TextView.BufferType.SPANNABLE
                        )
                        // ScrollingMovementMethod lets long translations scroll inside the text
                        // view.
                        binding.translatedText.movementMethod = ScrollingMovementMethod()
                    }
                    // Reached for both empty and non-empty results, but not for "0", so the small
                    // ad and the interstitial follow every answer other than the failure marker.
                    isSmallNativeAd.postValue(true)
                    // Needs an attached activity whose application is SpeakApp, since the cast is
                    // unchecked.
                    activity?.let { (it.application as SpeakApp).interAd.showInterstitialAd(it) }
                }
        }
    }

    /**
     * Fills both spinners from one language list, restores the saved positions, and installs
     * listeners that save each new position and set the code and name. Any exception during setup
     * is printed and stops the remaining steps.
     */
    private fun spinnerHandlingTranslator() {

        try {
            val spinnerArray = ArrayList<String>()
            listLanguagesTranslator = LanguagesMapper(mContext!!).loadAndParseLanguages()
            // The list order defines the spinner positions, and the listeners index
            // listLanguagesTranslator by position, so names and entries line up.
            listLanguagesTranslator.map {
                spinnerArray.add(it.name)
            }

            val adapter = ArrayAdapter(mContext!!, R.layout.spinneritem, spinnerArray)
            binding.inputLanguageSpinner.adapter = adapter
            binding.outputLanguageSpinner.adapter = adapter
            // The default position is the fallback when no position has been saved yet.
            binding.inputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedInputPosition(mContext!!)
            )
            binding.outputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedOutputPosition(mContext!!)
            )
            binding.inputLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, view: View?, itemPosition: Int, id: Long) {

                    try {
                        // The spinner's first child is the displayed item, which is recoloured
                        // white; a null parent makes the cast throw, and the catch below logs it.
                        val spinnerText: TextView = parentView?.getChildAt(0) as TextView
                        spinnerText.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                mContext!!.theme
                            )
                        )
                        mContext?.let {
                            SharedPreferences.saveSelectedInputPosition(it, itemPosition)
                        }
                        // itemPosition indexes straight into the list, so position 3 reads the
                        // fourth language's code and name.
                        inputLangCode = listLanguagesTranslator.get(itemPosition).code
                        inputLangName = listLanguagesTranslator.get(itemPosition).name
                    } catch (e: Exception) {
                        Log.e(TAG, "onItemSelected: ${e.message}")
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
            binding.outputLanguageSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parentView: AdapterView<*>?) {

                    }

                    override fun onItemSelected(parentView: AdapterView<*>?, view: View?, itemPosition: Int, id: Long) {
                        try {
                            mContext?.let {
                                it.changeSpinnerTextColor(parentView, R.color.white)
                            }
                            // The saved position is what
                            // SharedPreferences.getSelectedOutputPosition returns the next time
                            // the spinners are built.
                            SharedPreferences.saveSelectedOutputPosition(mContext!!, itemPosition)
                            outputLangCode = listLanguagesTranslator.get(itemPosition).code
                            outputLangName = listLanguagesTranslator.get(itemPosition).name
                        } catch (e: Exception) {
                            Log.e(TAG, "onItemSelected: ${e.message}")
                        }
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showHideProgressDialog(isShow: Boolean) {
        try {
            // The show or dismiss is handed to executor.runMain; exceptions thrown while handing
            // it over are logged, not rethrown.
            executor.runMain {
                if (isShow)
                    progressDialog?.show()
                else
                    progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            Log.e(TAG, "showHideProgressDialog: ${e.message}")
        }
    }


    fun stopTextToSpeech() {
        try {
            // Only an engine that is currently speaking is stopped; errors are logged under the
            // onStop tag.
            if (textToSpeech?.isSpeaking!!) {
                textToSpeech?.stop()
            }
        } catch (e: Exception) {
            Log.d(TAG, "onStop: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Every return to the screen rereads the stored languages and rebuilds the speech engine,
        // so choices saved elsewhere take effect.
        updateScreenData()

    }

    fun updateScreenData() {
        // Without this guard, a call made while the fragment is detached would build an engine
        // with no context.
        if (!isAdded) return
        Log.d(TAG, "updateScreenData: ")
        this.selectedTrFromLang = SharedPrefUtils.getSelectedTranslatedFromLanguage()
        this.selectedTrToLang = SharedPrefUtils.getSelectedTranslatedToLanguage()

        // A new engine is created on every resume, once the previous one is shut down. Any status
        // other than ERROR is treated as ready, and the language is set to the target language.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(mContext) { status ->
            Log.d(TAG, "textToSpeech: status = $status")
            if (status != TextToSpeech.ERROR) {

                // The engine speaks in the locale of the stored target language, not the one
                // chosen in the output spinner.
                textToSpeech?.setLanguage(selectedTrToLang.toLocale())
            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not outlive the fragment; the speech engine goes too.
        showHideProgressDialog(false)
        textToSpeech?.shutdown()
    }

    /**
     * Expanded, the input takes the _70sdp height and the card twice that; collapsed, both take
     * _140sdp. For example, if _70sdp came to 140 px, the input would get 140 and the card 280.
     */
    fun showHideView(showTranslate: Boolean) {
        try {
            if (showTranslate) {
                // The !! throws when mContext is null, and the catch logs it, leaving the layout
                // as it was.
                val height = mContext?.resources?.getDimension(R.dimen._70sdp)?.toInt()!!
                binding.translatedContainer.visibility = View.VISIBLE
                binding.etTranslate.updateHeight(height)
                binding.cardView.updateCardHeight(height * 2)
            } else {
                val height = mContext?.resources?.getDimension(R.dimen._140sdp)?.toInt()!!
                binding.translatedContainer.visibility = View.GONE
                binding.etTranslate.updateHeight(height)
                binding.cardView.updateCardHeight(height)
            }
        } catch (e: Exception) {
            Log.e(TAG, "showHideView: ")
        }

    }

    /**
     * Replaces the input's layout params with new RelativeLayout params: full width, the given
     * height, and margins of 20, 8, 20 and 8 pixels.
     */
    private fun EditText.updateHeight(height: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            height
        )
        params.setMargins(20, 8, 20, 8)
        this.layoutParams = params
    }

    private fun CardView.updateCardHeight(height: Int) {
    }

    /**
     * Hides both ad cards once the activity reports a subscription; any failure is printed and the
     * ads stay as they were.
     */
    fun appIsPurchasedNow() {
        try {
            if (requireActivity().isSubscribed()) {
                binding.adCardViewBigParent.visibility = View.GONE
                binding.adCardViewSmallBanner.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        // Speech stops when the screen is left, but the engine is kept until the next resume or
        // destroy.
        stopTextToSpeech()
    }

    private fun enableDisableTranslateButton(isEnable: Boolean) {
    }
}
