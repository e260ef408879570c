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
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.adapter.SpeakAndTranslateAdapter
import com.ixnevio.voicetyping.voicetexttranslator.loadlanguage.LanguagesMapper
import com.ixnevio.voicetyping.voicetexttranslator.loadlanguage.LanguagesModel
import com.ixnevio.voicetyping.voicetexttranslator.roomDb.AppDatabase
import com.ixnevio.voicetyping.voicetexttranslator.roomDb.entities.SpeakAndTranslateDbModel
import com.ixnevio.voicetyping.voicetexttranslator.util.AppUtils
import com.ixnevio.voicetyping.voicetexttranslator.util.copyText
import com.ixnevio.voicetyping.voicetexttranslator.util.getMyPreferences
import com.ixnevio.voicetyping.voicetexttranslator.util.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.util.rateUs
import com.ixnevio.voicetyping.voicetexttranslator.util.setImage
import com.ixnevio.voicetyping.voicetexttranslator.util.shareApp
import com.ixnevio.voicetyping.voicetexttranslator.util.shareText
import com.ixnevio.voicetyping.voicetexttranslator.v2.translation.Translation
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import kotlinx.android.synthetic.main.drawer_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), View.OnClickListener,  NavigationView.OnNavigationItemSelectedListener, SpeakAndTranslateAdapter.OnItemNotificationClickListener {
    private lateinit var listLanguagesTranslator: List<LanguagesModel>
    private lateinit var translation: Translation
    private lateinit var adapter: SpeakAndTranslateAdapter
    private lateinit var inputLangugeCode: String
    private lateinit var inputLangName: String
    private lateinit var outputLangCode: String
    private lateinit var outputLangName: String
    private val requestCodeLeftMic = 1
    private val requestCodeRightMic = 2
    private lateinit var speak: SpeakText
    private lateinit var dataList: List<SpeakAndTranslateDbModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drawer_layout)

        speak = SpeakText(this)
        // Gives the lateinit list a value before the first database read completes.
        dataList = ArrayList()

        initDrawer()

        initListeners()

        spinnerHandlingTranslator()

        initRecyclerView()

        // Created after the spinners are set up; it is used only once a result or button tap
        // arrives.
        translation = Translation(this)

        getDataFromDatabase()
    }

    private fun initListeners() {
        translateButton.setOnClickListener(this)
        inputMic.setOnClickListener(this)
        outputMic.setOnClickListener(this)
        switchButton.setOnClickListener(this)
        placeHolder.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                this,
                R.anim.layout_animation_fall_down
            )
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // The layout manager is set before getDataFromDatabase can attach an adapter.
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.layoutAnimation = controller
    }

    private fun spinnerHandlingTranslator() {
        try {
            val labels = ArrayList<String>()
            val languagesMapper = LanguagesMapper(applicationContext)
            listLanguagesTranslator = languagesMapper.loadAndParseLanguages()

            for (languagesModel in listLanguagesTranslator) {
                labels.add(languagesModel.languagename)
            }

            val arrayAdapter = ArrayAdapter<String?>(applicationContext, R.layout.spinneritem, labels)
            inputLanguageSpinner.adapter = arrayAdapter
            outputLanguageSpinner.adapter = arrayAdapter

            // Position 14 is used when no position has been stored yet; it must lie within the
            // loaded language list.
            inputLanguageSpinner.setSelection(
                getMyPreferences(this).getInt(
                    AppUtils.inputSpinnerKey,
                    14
                )
            )
            outputLanguageSpinner.setSelection(
                getMyPreferences(this).getInt(
                    AppUtils.outputSpinnerKey,
                    14
                )
            )

            inputLanguageSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        itemPosition: Int,
                        id: Long
                    ) {
                        // Child 0 is the view showing the current selection; the cast relies on
                        // the spinneritem layout root being a TextView.
                        val textView = parentView!!.getChildAt(0) as TextView
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                this@MainActivity.resources,
                                R.color.blackColor,
                                this@MainActivity.theme
                            )
                        )
                        val p = getMyPreferences(this@MainActivity).edit()
                        // The position, not the language code, is stored, so reordering the
                        // language list changes which language is restored.
                        p.putInt(AppUtils.inputSpinnerKey, itemPosition)
                        p.apply()

                        // The language codes and names are lateinit and are first assigned here,
                        // so onClick and the translation paths depend on this listener having run
                        // at least once.
                        inputLangugeCode = listLanguagesTranslator[itemPosition].languagecode
                        inputLangName = listLanguagesTranslator[itemPosition].languagename
                        setImage(
                            this@MainActivity,
                            listLanguagesTranslator[itemPosition].languagename,
                            inputFlag
                        )
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                }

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

                        val p = getMyPreferences(this@MainActivity).edit()
                        p.putInt(AppUtils.outputSpinnerKey, itemPosition)
                        p.apply()
                        outputLangCode = listLanguagesTranslator[itemPosition].languagecode
                        outputLangName = listLanguagesTranslator[itemPosition].languagename
                        setImage(
                            this@MainActivity,
                            listLanguagesTranslator[itemPosition].languagename,
                            outPutFlag
                        )
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(button: View) {
        when (button.id) {
            R.id.inputMic -> {
                promptSpeechInput(inputLangugeCode, requestCodeLeftMic)
            }
            R.id.outputMic -> {
                promptSpeechInput(outputLangCode, requestCodeRightMic)
            }

            R.id.translateButton -> {
                translateInputText()
            }

            R.id.placeHolder -> {
                promptSpeechInput(inputLangugeCode, requestCodeLeftMic)
            }
            R.id.switchButton -> {
                swapSelection()
            }

        }
    }

    private fun initDrawer() {
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, null,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        // Aligns the toggle's indicator with the drawer's current open or closed state.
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

    private fun toggleDrawer() {
        val drawerLockMode = drawer_layout.getDrawerLockMode(GravityCompat.START)
        // A drawer locked open is never closed and a drawer locked closed is never opened.
        if (drawer_layout.isDrawerVisible(GravityCompat.START) && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawer_layout.openDrawer(GravityCompat.START)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rateUs -> {
                rateUs(this)
            }
            R.id.shareApp -> {
                shareApp(this)
            }

        }
        // The drawer closes for every item; returning true marks the item as handled.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun speak(langCode: String, textForSpeak: String) {
        speak.speak(textForSpeak)
    }

    override fun delete(itemPosition: Int) {
        adapter.deleteSpecificItem(itemPosition)
    }

    override fun onSpecificItemDelete(currentItemsInList: Int) {
        // The placeholder is only shown here when the list becomes empty; it is never hidden on
        // delete.
        if (currentItemsInList == 0) {
            placeHolder.visibility = View.VISIBLE
        }
    }

    override fun copy(outputText: String) {
        copyText(this, outputText)
    }

    override fun share(outputText: String) {
        shareText(this, outputText)
    }

    private fun setData(
        inputFlag: String,
        inputText: String,
        inputLangCode: String,
        outputFlag: String,
        outputText: String,
        outputLangCode: String
    ) {
        placeHolder.visibility = View.GONE
        // The placeholder is hidden right away, and the list is reloaded only after the insert
        // finishes so the new row is included.
        CoroutineScope(Dispatchers.Default).launch {
            AppDatabase.getInstance(this@MainActivity).translateDao()
                .insert(
                    SpeakAndTranslateDbModel(
                        inputFlag = inputFlag, inputText = inputText,
                        inputLangCode = inputLangCode, outputFlag = outputFlag,
                        outputText = outputText, outputLangCode = outputLangCode
                    )
                )

        }.invokeOnCompletion {
            // invokeOnCompletion also fires if the insert fails or is cancelled, so the list is
            // reloaded in every case.
            getDataFromDatabase()
        }
    }

    /**
     * The query runs off the main thread; the completion handler may run on any thread, hence
     * runOnUiThread before touching views.
     */
    private fun getDataFromDatabase() {
        CoroutineScope(Dispatchers.Default).launch {
            dataList = AppDatabase.getInstance(this@MainActivity).translateDao().getAll()
        }.invokeOnCompletion {
            runOnUiThread {
                if (!dataList.isEmpty()) {
                    placeHolder.visibility = View.GONE

                    // Each reload builds a new adapter over the full list rather than updating the
                    // old one.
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
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        // If no speech recognizer can handle the intent, the launch throws and the user gets a
        // toast instead of a crash.
        try {
            (this).startActivityForResult(intent, reqCode)
        } catch (e: Exception) {
            toast(getString(R.string.speechNotSupported))
        }
    }

    /**
     * The codes are swapped right away so a tap before the selection listeners fire uses the new
     * pair; names and flags are updated once the listeners run.
     */
    private fun swapSelection() {
        val temp = inputLanguageSpinner.selectedItemPosition

        inputLanguageSpinner.setSelection(outputLanguageSpinner.selectedItemPosition)
        outputLanguageSpinner.setSelection(temp)

        val tempSwap = inputLangugeCode
        inputLangugeCode = outputLangCode
        outputLangCode = tempSwap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            requestCodeLeftMic -> {
                if (resultCode == RESULT_OK && null != data) {
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (result != null) {
                        // Left mic: the spoken text is in the input language and the record keeps
                        // input as source and output as target; result[0] is the first recognition
                        // hypothesis and assumes the list is not empty.
                        translation.runTranslation(result[0], outputLangCode, inputLangugeCode)

                        translation.setTranslationComplete(object : Translation.TranslationComplete {
                            override fun translationCompleted(
                                translation: String,
                                language: String
                            ) {
                                // A reply of exactly "0" is treated as a failed request; anything
                                // else is shown as a translation.
                                if (translation == "0") {
                                    toast("there seems to be network issue")
                                    speak.speak("there seems to be network issue")
                                } else {
                                    setData(
                                        inputLangName, result[0], inputLangugeCode,
                                        outputLangName, translation, outputLangCode
                                    )

                                    speak.speak(translation)
                                }
                            }
                        })
                    }
                }
            }
            requestCodeRightMic -> {
                if (resultCode == RESULT_OK && null != data) {
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (result != null) {
                        // Right mic mirrors the left: the speech is in the output language, so
                        // source and target roles are swapped both here and in the record saved
                        // below.
                        translation.runTranslation(result[0], inputLangugeCode, outputLangCode)

                        translation.setTranslationComplete(object : Translation.TranslationComplete {
                            override fun translationCompleted(
                                translation: String,
                                language: String
                            ) {
                                if (translation == "0") {
                                    toast("there seems to be network issue")

                                    speak.speak("there seems to be network issue")
                                } else {
                                    // Fields are passed in swapped order so the saved row's
                                    // "input" side is the language that was actually spoken.
                                    setData(
                                        outputLangName, result[0], outputLangCode,
                                        inputLangName, translation, inputLangugeCode
                                    )

                                    speak.speak(translation)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    private fun translateInputText() {
        // Translation is only attempted when there is input and the device reports a connection.
        if (userInputText.text.length > 0 && isInternetConnected(this)) {
            // The text is captured before the field is cleared so the callback can still save it.
            val inputText = userInputText.text.toString()
            translation.runTranslation(inputText, outputLangCode, inputLangugeCode)
            userInputText.text.clear()

            translation.setTranslationComplete(object : Translation.TranslationComplete {
                override fun translationCompleted(translation: String, language: String) {
                    if (translation == "0") {
                        toast("there seems to be network issue")
                    } else {
                        speak.speak(translation)

                        setData(
                            inputLangName, inputText, inputLangugeCode,
                            outputLangName, translation, outputLangCode
                        )
                        // The keyboard is hidden only after a successful translation.
                        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputManager?.hideSoftInputFromWindow(translateButton.windowToken, 0)
                    }
                }
            })
        } else {
            // This message covers both empty input and no internet connection.
            toast("Write some word first")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any speech still playing when the screen is torn down.
        speak.stopSpeaking()
    }
}
