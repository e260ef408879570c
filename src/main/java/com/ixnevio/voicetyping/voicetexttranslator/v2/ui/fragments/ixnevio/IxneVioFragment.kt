/*
 * Runs a two-language translation screen. Two spinners pick the languages, and text comes in from
 * the mic buttons or the text field. TranslationRepository translates it, and each result is
 * spoken, inserted into the app database and followed by a reload of the history. The adapter
 * renders the companion dataList, which getDataFromDatabase rebuilds on the main thread and, for
 * users without a purchase, fills with one native ad marker after the first row. An empty history
 * hides the list and shows a big native ad card and a placeholder that starts the input mic.
 * Speech results return through onActivityResult, keyed by two request codes.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.ixnevio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.google.android.gms.ads.nativead.NativeAd
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemRvNativeAdViewSmallBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemRvVoiceTranslateBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.IxnevioFragmentBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.repositories.TranslationRepository
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.SpeakText
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.AppConstants
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.BaseFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.RVAdaperHolder
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.Executor
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.LanguagesMapper
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.animateButtons
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.changeSpinnerTextColor
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.getNativeAd
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdBigWithShimmerHoldingAd
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdSmallWithShimmerHoldingAd
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdSmallWithShimmerHoldingAdEveryTimeNew
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.setImage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds the view binding, the chosen language codes and names, and the two native ads.
 * onViewCreated must run before any click, pause or result callback, because speak,
 * translationRepo and listLanguagesTranslator are lateinit and are set there.
 */
class IxneVioFragment : BaseFragment() {

    lateinit var binding: IxnevioFragmentBinding
    private lateinit var listLanguagesTranslator: List<LanguageEntity>
    private lateinit var speak: SpeakText
    /**
     * Request codes let onActivityResult tell the mics apart. Code 1 translates from the input
     * language to the output language, and code 2 translates the other way.
     */
    private val requestCodeLeftMic: Int = 1
    private val requestCodeRightMic: Int = 2
    private lateinit var translationRepo: TranslationRepository
    /**
     * Set by the getNativeAd callback in onViewCreated. getDataFromDatabase loads it into the big
     * card only when the history is empty, this is non-null and there is no purchase.
     */
    var nativeAdBig: NativeAd? = null
    /**
     * Handed to the adapter, which shows it in the ad row when that row is bound.
     */
    var smallNativeAd: NativeAd? = null

    /**
     * The spinner listeners keep these four in step with the selections. The codes go to the
     * recognizer and to runTranslation, and the names are stored with each saved row. Until a
     * listener call sets them they keep these defaults.
     */
    private var inputLangCode = "en-GB"
    private var outputLangCode = "en-GB"
    private var inputLangName = "English"
    private var outputLangName = "English"
    var mAdapter: SpeakAndTranslateAdapter? = null
    /**
     * Flipped on each save in setData, and the interstitial shows when it turns true. Saves 1, 3
     * and 5 show it, saves 2 and 4 do not, and each new fragment instance starts again from false.
     */
    var showInterstitial: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IxnevioFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started before the adapter exists. If the ad arrives first, initRecyclerView passes it
        // to the new adapter; otherwise the callback sets it on mAdapter.
        refreshSmallNativeAd()

        // When the big ad arrives the list is reloaded, so an empty history can show it. The
        // getDataFromDatabase call below runs without waiting for it.
        mContext?.let { context ->
            getNativeAd(context) {
                Log.d(TAG, "initThings: getting ad for adapter")
                nativeAdBig = it
                getDataFromDatabase()
            }
        }
        // The cast needs mContext to be an Activity. Both of these are set before the spinners,
        // listeners and list that use them.
        speak = SpeakText(mContext as Activity)
        translationRepo = TranslationRepository(mContext!!)
        spinnerHandlingTranslator()
        initRecyclerView()
        initListeners()
        getDataFromDatabase()
    }

    /**
     * Also called on each reload that inserts the ad marker, so the adapter may receive a newer
     * ad. The new ad is only stored: a row already bound keeps what it shows until it is bound
     * again.
     */
    fun refreshSmallNativeAd() {
        mContext?.let { context ->
            getNativeAd(context) {
                Log.d(TAG, "refreshSmallNativeAd: ")
                smallNativeAd = it
                mAdapter?.nativeAd = smallNativeAd
            }
        }
    }

    /**
     * All five views route to onClick below, which dispatches on the view id.
     */
    private fun initListeners() {
        binding.translateButton.setOnClickListener(this)
        binding.inputMic.setOnClickListener(this)
        binding.outputMic.setOnClickListener(this)
        binding.switchButton.setOnClickListener(this)
        binding.placeHolder.setOnClickListener(this)
    }

    /**
     * Builds the single adapter for this view on the main thread through executor. The adapter
     * reads the companion dataList directly.
     */
    private fun initRecyclerView() {
        executor.runMain {

            val controller = AnimationUtils.loadLayoutAnimation(
                mContext, R.anim.layout_animation_fall_down
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutAnimation = controller
            mAdapter = SpeakAndTranslateAdapter(mContext!!, executor, smallNativeAd)
            binding.recyclerView.adapter = mAdapter
        }
    }

    /**
     * Both spinners share one adapter of language names, in the order loadAndParseLanguages
     * returns. A spinner position is therefore an index into listLanguagesTranslator for code,
     * name and flag. Any exception while building them is printed, and the spinners are left
     * without the parts not yet set.
     */
    private fun spinnerHandlingTranslator() {
        try {
            val list = ArrayList<String>()
            listLanguagesTranslator = LanguagesMapper(mContext!!).loadAndParseLanguages()
            listLanguagesTranslator.forEachIndexed { index, languagesModel ->
                list.add(languagesModel.name)
            }
            val adapter =
                ArrayAdapter(mContext!!, R.layout.spinneritem, list)

            binding.inputLanguageSpinner.adapter = adapter
            binding.outputLanguageSpinner.adapter = adapter

            // The saved position is restored, or the default on first launch. The stored value is a list
            // index, so it depends on the order returned by loadAndParseLanguages.
            binding.inputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedInputPosition(mContext!!)
            )
            binding.outputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedOutputPosition(mContext!!)
            )
            binding.inputLanguageSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        view: View?,
                        itemPosition: Int,
                        id: Long
                    ) {
                        try {
                            mContext?.let {
                                it.changeSpinnerTextColor(
                                    parentView,
                                    R.color.black
                                )
                            }
                            mContext?.let { SharedPreferences.saveSelectedInputPosition(it, itemPosition) }
                            // itemPosition indexes the same list that fed the adapter. If it were
                            // out of range, the exception would only be logged, keeping the
                            // earlier code and name but with the position already saved.
                            inputLangCode = listLanguagesTranslator[itemPosition].code
                            inputLangName = listLanguagesTranslator[itemPosition].name
                            mContext?.let { context ->
                                context.setImage(
                                    listLanguagesTranslator[itemPosition].name,
                                    binding.inputFlag
                                )
                            }

                        } catch (ex: Exception) {
                            Log.e(TAG, "onItemSelected: ${ex.message}")
                        }
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {

                    }

                }
            binding.outputLanguageSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        view: View?,
                        itemPosition: Int,
                        id: Long
                    ) {

                        try {
                            mContext?.let {
                                it.changeSpinnerTextColor(
                                    parentView,
                                    R.color.black
                                )
                            }

                            mContext?.let { SharedPreferences.saveSelectedOutputPosition(it, itemPosition) }
                            // Same steps as the input spinner, writing the output code, name and
                            // flag instead.
                            outputLangCode = listLanguagesTranslator[itemPosition].code
                            outputLangName = listLanguagesTranslator[itemPosition].name
                            mContext?.let { context ->
                                context.setImage(
                                    listLanguagesTranslator[itemPosition].name,
                                    binding.outPutFlag
                                )
                            }

                        } catch (ex: Exception) {
                            Log.e(TAG, "onItemSelected: ${ex.message}")
                        }
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {

                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The input mic and the placeholder both start recognition in the input language with request
     * code 1. The output mic uses the output language with code 2.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.translateButton.id -> {
                translateInputText()
            }

            binding.inputMic.id -> {
                promptSpeechInput(inputLangCode, requestCodeLeftMic)
            }

            binding.outputMic.id -> {
                promptSpeechInput(outputLangCode, requestCodeRightMic)
            }

            binding.switchButton.id -> {
                swapSelection()
            }

            binding.placeHolder.id -> {
                promptSpeechInput(inputLangCode, requestCodeLeftMic)
            }
        }
    }

    /**
     * Inserts one row on the worker thread, dated with the current time in milliseconds.
     * deleteSpecificItem later passes that date to deleteTranslation. New rows always get viewType
     * 0 and no bookmark.
     */
    private fun setData(
        inputLanguage: String,
        inputText: String,
        inputLangCode: String,
        outputLanguage: String,
        outputText: String,
        outputLangCode: String,
    ) {
        executor.runWorker {
            (mContext!!.applicationContext as SpeakApp).appDatabase.translationDao.insertTranslation(
                ConversationModel(
                    inputLanguage = inputLanguage,
                    inputText = inputText,
                    inputLanguageCode = inputLangCode,
                    outputLanguage = outputLanguage,
                    outputText = outputText,
                    outputLanguageCode = outputLangCode,
                    date = System.currentTimeMillis(),
                    viewType = 0,
                    isBookMark = false,
                )
            )
            // The reload runs after the insert has returned, so the new row is included. The
            // interstitial check is done on the main thread.
            executor.runMain {
                getDataFromDatabase()
                showInterstitial = !showInterstitial
                if (showInterstitial) {
                    this.activity?.let { activity ->
                        (activity.application as SpeakApp).interAd.showInterstitialAd(activity)
                    }
                }
            }
        }
    }

    /**
     * Called after each save, when the big ad arrives, from appIsPurchasedNow, and when a delete
     * cannot be shown with notifyItemRemoved.
     */
    fun getDataFromDatabase() {
        Log.d(TAG, "getDataFromDatabase: ")
        // Once the fragment has left its activity, its executor is released and nothing is shown.
        if (!isAdded) return
        executor.runWorker {
            // The list is rebuilt from the database on every call, on the main thread that reads it.
            // The ad marker is added back only when there are rows and no purchase.
            val listFromDb = runBlocking { (mContext!!.applicationContext as SpeakApp).appDatabase.translationDao.getAllTranslations().first() }
            executor.runMain {
                // Checked again because the fragment may have been detached while the worker was
                // reading.
                if (!isAdded) return@runMain
                dataList.clear()
                dataList.addAll(listFromDb)
                if (dataList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.adCardViewBigParent.visibility = View.GONE
                    binding.placeHolder.visibility = View.GONE
                    if (!requireActivity().isSubscribed()) {
                        refreshSmallNativeAd()
                        // Index 1 puts the marker after the first row; with one row the index
                        // equals the size, so it is appended. Example: rows A, B, C become A, ad,
                        // B, C.
                        dataList.add(1, AppConstants.ITEM_NATIVE_AD)
                    }
                    // A full refresh, since the whole list was replaced.
                    mAdapter?.notifyDataSetChanged()
                } else {
                    // Empty history: the list is hidden and the placeholder shown. The big card is
                    // loaded only when nativeAdBig has arrived and there is no purchase; otherwise
                    // it is hidden.
                    binding.recyclerView.visibility = View.GONE
                    if (nativeAdBig != null) {
                        if (!requireActivity().isSubscribed()) {
                            mContext?.let { context ->
                                loadNativeAdBigWithShimmerHoldingAd(
                                    context, nativeAdBig!!,
                                    executor, binding.adFrameContainerBig,
                                    R.layout.native_ad_view_big, binding.shimmerViewContainer,
                                    binding.adCardViewBigParent, true
                                )
                            }
                        } else {
                            binding.adCardViewBigParent.visibility = View.GONE
                        }
                    } else {
                        binding.adCardViewBigParent.visibility = View.GONE
                    }
                    binding.placeHolder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An inner class, so it shares the fragment's dataList, speak and getDataFromDatabase. Its
     * mContext and executor parameters shadow the fragment's own.
     */
    inner class SpeakAndTranslateAdapter(
        val mContext: Context,
        val executor: Executor,
        var nativeAd: NativeAd?
    ) : RecyclerView.Adapter<RVAdaperHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVAdaperHolder {
            // Any view type other than ITEM_NATIVE_AD is treated as a conversation row.
            if (viewType == AppConstants.ITEM_NATIVE_AD) {
                val adViewBinding = ItemRvNativeAdViewSmallBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent, false
                )
                return SmallAdViewHolder(adViewBinding)
            }
            val itemBinding =
                ItemRvVoiceTranslateBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent, false
                )

            return NotificationViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RVAdaperHolder, position: Int) {
            if (holder is SmallAdViewHolder) {
                Log.d(TAG, "onBindViewHolder: SmallAdViewHolder position = $position")
                holder.bindData()
            } else if (holder is NotificationViewHolder) {
                Log.d(TAG, "onBindViewHolder: NotificationViewHolder  position = ${position}\"")
                holder.bindData(mPos = position)
            }
        }


        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Each conversation row returns its own position as its view type, and only the marker
         * returns ITEM_NATIVE_AD.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                dataList[position] == AppConstants.ITEM_NATIVE_AD -> {
                    AppConstants.ITEM_NATIVE_AD
                }

                else -> {
                    position
                }
            }
        }

        inner class NotificationViewHolder(var itemBinding: ItemRvVoiceTranslateBinding) :
            RVAdaperHolder(
                itemBinding.root
            ) {
            fun bindData(mPos: Int) {
                // The cast holds because only non-marker positions reach this holder. The
                // listeners below capture data, so speak, copy and share act on the row as it was
                // when bound.
                val data = dataList[mPos] as ConversationModel
                itemBinding.speakTranslation.setOnClickListener {
                    mContext.animateButtons(itemBinding.speakTranslation)
                    speak.speak(data.outputText, data.outputLanguageCode)
                }
                itemBinding.copyTranslation.setOnClickListener {
                    mContext.animateButtons(itemBinding.copyTranslation)
                    mContext.copyText(data.outputText)
                }
                itemBinding.deleteTranslation.setOnClickListener {
                    mContext.animateButtons(itemBinding.deleteTranslation)
                    // The row's position now, not the one it had when it was bound, since rows
                    // move when one above them is deleted.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) deleteSpecificItem(bindingAdapterPosition)
                }
                itemBinding.shareTranslation.setOnClickListener {
                    mContext.animateButtons(itemBinding.shareTranslation)
                    mContext.shareText(data.outputText)
                }

                itemBinding.menuArrow.setOnClickListener {
                    mContext.animateButtons(itemBinding.menuArrow)
                    // bindData never resets this group, so its shown or hidden state stays with
                    // the view across rebinds.
                    if (itemBinding.buttonsGroup.isVisible) {
                        itemBinding.buttonsGroup.visibility = View.GONE
                        itemBinding.menuArrow.setImageResource(R.drawable.ic_down_arrow)
                    } else {
                        itemBinding.buttonsGroup.visibility = View.VISIBLE
                        itemBinding.menuArrow.setImageResource(R.drawable.ic_up_arrow)
                    }
                }
                with(itemBinding) {
                    inputLanguageName.text = data.inputLanguage
                    inputText.text = data.inputText
                    outputLanguageName.text = data.outputLanguage
                    outputText.text = data.outputText
                    // Flags are looked up by language name, the same way the spinner listeners do
                    // it.
                    mContext.setImage(data.inputLanguage, InputLanguageFlag)
                    mContext.setImage(data.outputLanguage, outputLanguageFlag)
                }
            }
        }

        inner class SmallAdViewHolder(val itemBinding: ItemRvNativeAdViewSmallBinding) :
            RVAdaperHolder(itemBinding.root) {
            fun bindData() {
                // With no ad held yet, a fresh one is loaded into the row and kept in nativeAd for
                // later binds. Otherwise the held ad is shown.
                if (nativeAd == null) {
                    mContext.loadNativeAdSmallWithShimmerHoldingAdEveryTimeNew(
                        mContext, executor,
                        itemBinding.adFrameContainerSmall,
                        R.layout.native_ad_small, itemBinding.shimmerViewContainerSmall
                    ) {
                        nativeAd = it
                    }
                } else {
                    mContext.loadNativeAdSmallWithShimmerHoldingAd(
                        nativeAd!!,
                        executor,
                        itemBinding.adFrameContainerSmall,
                        R.layout.native_ad_small, itemBinding.shimmerViewContainerSmall
                    )
                }
            }

        }

        /**
         * Deletes on the worker thread, then removes the same index on the main thread and picks
         * between an animated removal and a full reload. Any exception on either side is logged
         * and answered with a reload.
         */
        fun deleteSpecificItem(itemPosition: Int) {
            try {
                Log.d(TAG, "deleteSpecificItem: itemPosition = $itemPosition")
                // The position must point at a database row, not the ad marker, and that row
                // is deleted by its date. It is read here, on the main thread that changes the list.
                val itemInData = dataList.get(itemPosition) as ConversationModel
                executor.runWorker {
                    (mContext.applicationContext as SpeakApp).appDatabase.translationDao.deleteTranslation(itemInData.date)
                    executor.runMain {
                        try {
                            dataList.removeAt(itemPosition)
                            // notifyItemRemoved is only used while a first row still sits before
                            // the marker. Example: from A, ad, B, deleting B at 2 leaves A, ad and
                            // animates. Deleting A at 0 leaves ad, B, so the reload gives B, ad.
                            // Deleting A from A, ad leaves one item, and the reload shows the
                            // empty state.
                            if (dataList.size >= 2 && dataList[0] != AppConstants.ITEM_NATIVE_AD) {
                                notifyItemRemoved(itemPosition)
                            } else {
                                this@IxneVioFragment.getDataFromDatabase()
                            }
                        } catch (ex: Exception) {
                            Log.e(executor.TAG, "deleteSpecificItem: ")
                            this@IxneVioFragment.getDataFromDatabase()
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "deleteSpecificItem: ")
                this@IxneVioFragment.getDataFromDatabase()
            }

        }
    }

    /*
     *       get user speech input
     * */
    private fun promptSpeechInput(languageCode: String, reqCode: Int) {
        // Asks for free-form speech in the given language, with the result returned under reqCode.
        // If no activity takes the intent, the inner catch logs it and shows a toast.
        try {
            val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            i.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            i.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt)
            )
            try {
                startActivityForResult(i, reqCode)
            } catch (ex: Exception) {
                Log.e(TAG, "prompt Speech Input: inner Exception =" + ex.message)
                toast("2131886318")

            }
        } catch (ex: Exception) {
            Log.e(TAG, "prompt Speech Input: Exception =" + ex.message)
        }
    }

    /**
     * Swaps the two spinner positions and the two codes. Names, flags and saved positions change
     * only through the spinner listeners.
     */
    private fun swapSelection() {
        val inputPos = binding.inputLanguageSpinner.selectedItemPosition
        val outputPos = binding.outputLanguageSpinner.selectedItemPosition
        binding.inputLanguageSpinner.setSelection(outputPos)
        binding.outputLanguageSpinner.setSelection(inputPos)
        val temp = inputLangCode
        inputLangCode = outputLangCode
        outputLangCode = temp

    }

    /**
     * Only the first recognized string is used. A translation equal to "0" is treated as a network
     * failure: it is shown and spoken, and nothing is saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeLeftMic) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                result?.let {
                    // Uses the fragment's lifecycleScope, unlike translateInputText, which uses
                    // the view's.
                    lifecycleScope.launch {
                            val translatedMessage = translationRepo.runTranslation(it[0], inputLangCode, outputLangCode)
                            if (translatedMessage == "0") {
                                toast("there seems to be network issue")
                                speak.speak("there seems to be network issue")
                            } else {
                                setData(
                                    inputLangName,
                                    it[0],
                                    inputLangCode,
                                    outputLangName,
                                    translatedMessage,
                                    outputLangCode
                                )
                                speak.speak(translatedMessage)
                            }
                    }
                }

            }

        } else if (requestCode == requestCodeRightMic) {
            // The right mic runs the other way. The spoken text is in the output language and is
            // translated into the input language, and the saved row records the languages in that
            // order.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                result?.let {
                    lifecycleScope.launch {
                            val translatedMessage = translationRepo.runTranslation(it[0], outputLangCode, inputLangCode)
                            if (translatedMessage == "0") {
                                toast("there seems to be network issue")
                                speak.speak("there seems to be network issue")
                            } else {
                                setData(
                                    outputLangName,
                                    it[0],
                                    outputLangCode,
                                    inputLangName,
                                    translatedMessage,
                                    inputLangCode
                                )
                                speak.speak(translatedMessage)
                            }
                    }
                }

            }
        }
    }

    /***
     * Get data from et and translate
     */
    private fun translateInputText() {
        try {

            // Translates only when the field has text and mContext reports a connection. A null
            // mContext throws on the !! and is only logged below.
            if (binding.userInputText.text.isNotEmpty() && (mContext?.isInternetConnected()!!
                        )
            ) {
                val messageToTranslate = binding.userInputText.text.toString()
                // The field is cleared as soon as translation starts. messageToTranslate keeps the
                // original text for saving.
                binding.userInputText.text.clear()
                // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
                // before the translation returns.
                viewLifecycleOwner.lifecycleScope.launch {
                        val translatedMessage = translationRepo.runTranslation(messageToTranslate, inputLangCode, outputLangCode)
                        if (translatedMessage == "0") {
                            toast("there seems to be network issue")
                        } else {
                            speak.speak(translatedMessage)
                            setData(
                                inputLangName,
                                messageToTranslate,
                                inputLangCode,
                                outputLangName,
                                translatedMessage,
                                outputLangCode
                            )
                            // The keyboard is hidden only after a successful translation, never on
                            // the "0" path.
                            hideKeyboard()
                        }
                }
            } else {
                toast("Write some word first")
            }


        } catch (ex: Exception) {
            Log.e(TAG, "translateInputText: ${ex.message}")
        }
    }


    companion object {
        /**
         * Shared by every instance of this fragment. It holds ConversationModel rows plus
         * at most one AppConstants.ITEM_NATIVE_AD marker. The adapter reads it directly, so any
         * change to it must be followed by a notify call or a getDataFromDatabase reload.
         */
        val dataList = mutableListOf<Any>()
    }


    override fun onPause() {
        super.onPause()
        // Stops any speech in progress when the screen pauses; speak must already be set by
        // onViewCreated.
        speak.stopSpeaking()
    }

    /**
     * Reloads the list so the ad marker and the big card follow the purchase state that
     * isSubscribed now reports.
     */
    fun appIsPurchasedNow() {
        getDataFromDatabase()
    }

}
