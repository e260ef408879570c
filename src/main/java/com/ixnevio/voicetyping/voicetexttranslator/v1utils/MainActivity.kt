/*
 * Drives a single-screen voice and text translator: two spinners pick a source and a target
 * language from a list loaded by LanguagesMapper. The mic buttons, the placeholder and the
 * translate button send speech-recognition results or typed text to
 * TranslationRepository.runTranslation. Each successful translation is spoken through SpeakText
 * and written to the app database on a background coroutine, and then the whole history is read
 * again into the RecyclerView. The spinner listeners set the current language codes and names, so
 * a language must be selected in each spinner before any mic or translate action runs. A
 * navigation drawer offers rate and share actions.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v1utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.google.android.material.navigation.NavigationView
import com.infideap.drawerbehavior.AdvanceDrawerLayout
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.adapter.SpeakAndTranslateAdapter
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.repositories.TranslationRepository
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.rateUs
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.LanguagesMapper
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.setImage
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.shareApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Serves as the click listener for its own buttons, the listener for the drawer menu, and the
 * callback target for the conversation adapter's speak, copy, share and delete actions.
 */
class MainActivity : BaseActivity(), View.OnClickListener,  NavigationView.OnNavigationItemSelectedListener, SpeakAndTranslateAdapter.OnItemNotificationClickListener {
    private val drawer_layout: AdvanceDrawerLayout by lazy { findViewById(R.id.drawer_layout) }
    private val nav_view: NavigationView by lazy { findViewById(R.id.nav_view) }
    private val inputLanguageSpinner: Spinner by lazy { findViewById(R.id.input_language_spinner) }
    private val outputLanguageSpinner: Spinner by lazy { findViewById(R.id.output_language_spinner) }
    private val placeHolder: ImageView by lazy { findViewById(R.id.placeHolder) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val userInputText: EditText by lazy { findViewById(R.id.userInputText) }
    private val translateButton: ImageView by lazy { findViewById(R.id.translateButton) }
    private val inputMic: ImageView by lazy { findViewById(R.id.input_mic) }
    private val outputMic: ImageView by lazy { findViewById(R.id.output_mic) }
    private val switchButton: ImageView by lazy { findViewById(R.id.switchButton) }
    private val inputFlag: ImageView by lazy { findViewById(R.id.input_flag) }
    private val outPutFlag: ImageView by lazy { findViewById(R.id.out_put_flag) }
    /**
     * Filled once from LanguagesMapper. Spinner positions index straight into it, which works
     * because the spinner labels are built from it in the same order.
     */
    private lateinit var listLanguagesTranslator: List<LanguageEntity>
    private lateinit var translationRepo: TranslationRepository
    private lateinit var adapter: SpeakAndTranslateAdapter
    /**
     * These four fields hold the current language pair. They are set by the spinner listeners, and
     * swapSelection swaps the two codes.
     */
    private lateinit var inputLangCode: String
    private lateinit var inputLangName: String
    private lateinit var outputLangCode: String
    private lateinit var outputLangName: String
    /**
     * These request codes let onActivityResult tell which mic started recognition. Code 1
     * translates from source to target, and code 2 translates the other way.
     */
    private val requestCodeLeftMic = 1
    private val requestCodeRightMic = 2
    private lateinit var speak: SpeakText
    /**
     * Replaced as a whole on each database reload rather than edited in place, and a new adapter
     * is built around the new list each time.
     */
    private lateinit var dataList: MutableList<ConversationModel>

    /**
     * Order matters here. The layout must be set before any lazy view field is touched, and the
     * spinners are set up before the repository is created and the first load runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drawer_layout)

        speak = SpeakText(this)
        dataList = ArrayList()

        initDrawer()

        initListeners()

        spinnerHandlingTranslator()

        initRecyclerView()

        translationRepo = TranslationRepository(this)

        // Loads the saved history so the placeholder is hidden when earlier translations exist.
        getDataFromDatabase()
    }

    private fun initListeners() {
        translateButton.setOnClickListener(this)
        inputMic.setOnClickListener(this)
        outputMic.setOnClickListener(this)
        switchButton.setOnClickListener(this)
        placeHolder.setOnClickListener(this)
    }

    /**
     * Sets only the layout manager and the fall-down animation. The adapter is attached later, by
     * getDataFromDatabase, once the data has been read.
     */
    private fun initRecyclerView() {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                this,
                R.anim.layout_animation_fall_down
            )
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.layoutAnimation = controller
    }

    /**
     * Any exception while loading or binding the languages is printed and swallowed, which leaves
     * the spinners without an adapter or listeners.
     */
    private fun spinnerHandlingTranslator() {
        try {
            val labels = ArrayList<String>()
            val languagesMapper = LanguagesMapper(applicationContext)
            listLanguagesTranslator = languagesMapper.loadAndParseLanguages()

            for (languagesModel in listLanguagesTranslator) {
                labels.add(languagesModel.name)
            }

            // Both spinners share one adapter, so they show the same list in the same order, and a
            // position means the same language in either spinner.
            val arrayAdapter = ArrayAdapter<String?>(applicationContext, R.layout.spinneritem, labels)
            inputLanguageSpinner.adapter = arrayAdapter
            outputLanguageSpinner.adapter = arrayAdapter

            // A default position is used when none has been stored yet; it must lie within the
            // loaded language list.
            inputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedInputPosition(this)
            )
            outputLanguageSpinner.setSelection(
                SharedPreferences.getSelectedOutputPosition(this)
            )

            // Fires for the restored selection as well as for user picks, which is how the
            // language code, name and flag are first set.
            inputLanguageSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        itemPosition: Int,
                        id: Long
                    ) {
                        // Recolours the shown label black. The spinner's first child is the view
                        // that displays the current choice.
                        val textView = parentView!!.getChildAt(0) as TextView
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                this@MainActivity.resources,
                                R.color.blackColor,
                                this@MainActivity.theme
                            )
                        )
                        // Saves the position so the next launch restores the same source language.
                        SharedPreferences.saveSelectedInputPosition(this@MainActivity, itemPosition)

                        // Example: if position 4 holds the entry whose code is "fr", inputLangCode
                        // becomes "fr", and the flag is looked up from that entry's name.
                        inputLangCode = listLanguagesTranslator[itemPosition].code
                        inputLangName = listLanguagesTranslator[itemPosition].name
                        this@MainActivity.setImage(
                            listLanguagesTranslator[itemPosition].name,
                            inputFlag
                        )
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                }

            // Mirrors the input listener for the target language: it saves its own position and
            // updates the output code, name and flag.
            outputLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        itemPosition: Int,
                        id: Long
                    ) {
                        val textView = parentView!!.getChildAt(0) as TextView
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                this@MainActivity.resources,
                                R.color.blackColor,
                                this@MainActivity.theme
                            )
                        )

                        SharedPreferences.saveSelectedOutputPosition(this@MainActivity, itemPosition)
                        outputLangCode = listLanguagesTranslator[itemPosition].code
                        outputLangName = listLanguagesTranslator[itemPosition].name
                        this@MainActivity.setImage(
                            listLanguagesTranslator[itemPosition].name,
                            outPutFlag
                        )
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The placeholder image acts as a second source-language mic and uses the same request code as
     * the left mic.
     */
    override fun onClick(button: View) {
        when (button.id) {
            R.id.input_mic -> {
                promptSpeechInput(inputLangCode, requestCodeLeftMic)
            }
            R.id.output_mic -> {
                promptSpeechInput(outputLangCode, requestCodeRightMic)
            }

            R.id.translateButton -> {
                translateInputText()
            }

            R.id.placeHolder -> {
                promptSpeechInput(inputLangCode, requestCodeLeftMic)
            }
            R.id.switchButton -> {
                swapSelection()
            }

        }
    }

    /**
     * The toggle is given no toolbar; it is only registered as a drawer listener and synced. While
     * the start drawer is open, the content view is scaled to 98%, rounded and raised.
     */
    private fun initDrawer() {
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, null,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()

        nav_view.setNavigationItemSelectedListener(this)

        drawer_layout.setViewScale(
            GravityCompat.START,
            0.98f
        )
        drawer_layout.setRadius(GravityCompat.START, 20f)
        drawer_layout.setViewElevation(
            GravityCompat.START,
            8f
        )
    }

    /**
     * Closes the start drawer when it is showing and not locked open. Otherwise it opens the
     * drawer, unless the drawer is locked closed.
     */
    private fun toggleDrawer() {
        val drawerLockMode = drawer_layout.getDrawerLockMode(GravityCompat.START)
        if (drawer_layout.isDrawerVisible(GravityCompat.START) && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawer_layout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Items not listed here fall through to closing the drawer, and returning true marks every
     * item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rateUs -> {
                rateUs()
            }
            R.id.shareApp -> {
                shareApp()
            }

        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Ignores langCode and speaks in whatever language SpeakText is set to.
     */
    override fun speak(langCode: String, textForSpeak: String) {
        speak.speak(textForSpeak)
    }

    /**
     * The adapter removes the row and then reports the remaining count back through
     * onSpecificItemDelete.
     */
    override fun delete(itemPosition: Int) {
        adapter.deleteSpecificItem(itemPosition)
    }

    /**
     * Shows the placeholder again only when the last row is gone.
     */
    override fun onSpecificItemDelete(currentItemsInList: Int) {
        if (currentItemsInList == 0) {
            placeHolder.visibility = View.VISIBLE
        }
    }

    override fun copy(outputText: String) {
        copyText(outputText)
    }

    override fun share(outputText: String) {
        shareText(outputText)
    }

    /**
     * Hides the placeholder at once and stores a new ConversationModel stamped with the current
     * time in milliseconds, with viewType 0 and no bookmark. It then reloads the list.
     */
    private fun setData(
        inputLanguage: String,
        inputText: String,
        inputLangCode: String,
        outputLanguage: String,
        outputText: String,
        outputLangCode: String
    ) {
        placeHolder.visibility = View.GONE
        // The insert runs off the main thread. invokeOnCompletion runs once the job ends, whether
        // it succeeded or failed, so after a successful insert the reload sees the new row.
        CoroutineScope(Dispatchers.Default).launch {
            (application as SpeakApp).appDatabase.translationDao
                .insertTranslation(
                    ConversationModel(
                        inputLanguage = inputLanguage, inputText = inputText,
                        inputLanguageCode = inputLangCode, outputLanguage = outputLanguage,
                        outputText = outputText, outputLanguageCode = outputLangCode,
                        date = System.currentTimeMillis(), viewType = 0, isBookMark = false
                    )
                )

        }.invokeOnCompletion {
            getDataFromDatabase()
        }
    }

    /**
     * Takes only the first value emitted by the DAO's flow, so the list is a snapshot rather than
     * a live feed. Each call builds a fresh adapter.
     */
    private fun getDataFromDatabase() {
        CoroutineScope(Dispatchers.Default).launch {
            dataList = (application as SpeakApp).appDatabase.translationDao.getAllTranslations().first().toMutableList()
        }.invokeOnCompletion {
            // View changes must happen on the UI thread, and a completion handler may run on a
            // background thread.
            runOnUiThread {
                if (!dataList.isEmpty()) {
                    placeHolder.visibility = View.GONE

                    // A new adapter replaces the old one, so the scroll position and any adapter
                    // state are reset after each save.
                    adapter = SpeakAndTranslateAdapter(this@MainActivity, dataList, this@MainActivity)
                    recyclerView.adapter = adapter
                    adapter.notifyItemInserted(0)
                } else {
                    placeHolder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Showing speech input dialog
     * */
    private fun promptSpeechInput(languageCode: String, reqCode: Int) {
        // Asks the system recognizer for free-form speech in the given language. The result comes
        // back in onActivityResult under reqCode.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        // If no activity can handle the intent, startActivityForResult throws, and the user is
        // told that speech input is not supported.
        try {
            (this).startActivityForResult(intent, reqCode)
        } catch (e: Exception) {
            toast(getString(R.string.speechNotSupported))
        }
    }

    /**
     * Example: an input at position 3 and an output at 7 become 7 and 3. Only the codes are
     * swapped here; the names and flags are refreshed when the spinner listeners fire for the new
     * selections.
     */
    private fun swapSelection() {
        val temp = inputLanguageSpinner.selectedItemPosition

        inputLanguageSpinner.setSelection(outputLanguageSpinner.selectedItemPosition)
        outputLanguageSpinner.setSelection(temp)

        val tempSwap = inputLangCode
        inputLangCode = outputLangCode
        outputLangCode = tempSwap
    }

    /**
     * Only the first recognition candidate is translated. Results that are cancelled, carry no
     * data or lack the results list are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            requestCodeLeftMic -> {
                if (resultCode == RESULT_OK && null != data) {
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (result != null) {
                        lifecycleScope.launch {
                                // The translation runs in lifecycleScope, so it is cancelled if
                                // the activity is destroyed.
                                val translation = translationRepo.runTranslation(result[0], inputLangCode, outputLangCode)
                                // A result of "0" from the repository is treated as a failed
                                // request. The user sees and hears a network message, and nothing
                                // is saved.
                                if (translation == "0") {
                                    toast("there seems to be network issue")
                                    speak.speak("there seems to be network issue")
                                } else {
                                    setData(
                                        inputLangName, result[0], inputLangCode,
                                        outputLangName, translation, outputLangCode
                                    )

                                    speak.speak(translation)
                                }
                        }
                    }
                }
            }
            requestCodeRightMic -> {
                if (resultCode == RESULT_OK && null != data) {
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (result != null) {
                        lifecycleScope.launch {
                                // The direction is reversed for the right mic. The spoken text is
                                // in the target language and is translated back into the source
                                // language, and the saved row lists the output language as its
                                // input.
                                val translation = translationRepo.runTranslation(result[0], outputLangCode, inputLangCode)
                                if (translation == "0") {
                                    toast("there seems to be network issue")

                                    speak.speak("there seems to be network issue")
                                } else {
                                    setData(
                                        outputLangName, result[0], outputLangCode,
                                        inputLangName, translation, inputLangCode
                                    )

                                    speak.speak(translation)
                                }
                        }
                    }
                }
            }
        }
    }

    private fun translateInputText() {
        // Requires non-empty text and a connection. If either is missing, only the "Write some
        // word first" toast shows, even when the real cause is being offline.
        if (userInputText.text.length > 0 && isInternetConnected()) {
            val inputText = userInputText.text.toString()
            // The field is cleared before the request, so the typed text survives only in
            // inputText.
            userInputText.text.clear()

            lifecycleScope.launch {
                    val translation = translationRepo.runTranslation(inputText, inputLangCode, outputLangCode)
                    if (translation == "0") {
                        toast("there seems to be network issue")
                    } else {
                        speak.speak(translation)

                        setData(
                            inputLangName, inputText, inputLangCode,
                            outputLangName, translation, outputLangCode
                        )
                        // The keyboard is hidden only after a successful translation.
                        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputManager?.hideSoftInputFromWindow(translateButton.windowToken, 0)
                    }
            }
        } else {
            toast("Write some word first")
        }
    }

    /**
     * Stops any speech still playing so that it does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        speak.stopSpeaking()
    }
}
