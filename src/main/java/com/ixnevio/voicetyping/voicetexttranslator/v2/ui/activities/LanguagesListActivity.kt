/*
 * Lets the user pick either the source or the target translation language, depending on a boolean
 * extra read in onCreate. initThings loads the stored selection and calls setRecyclerAdapter. That
 * method fills two lists from the same adapter class: recent languages from SharedPrefUtils and
 * the full list parsed by LanguagesMapper. Typing in the search field, or speaking into it through
 * the view model, narrows the full list by case-insensitive substring match. Tapping a row saves
 * the choice through setLanguage. selectedLang is shared by the click handlers, the speech prompt
 * and the tick on recent rows.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.example.softkeyboard.v2_9.viewmodel.LanguageListActivityViewModel
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityLanguageListBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemRecyclerviewLanguageBinding
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.LanguagesMapper
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LanguagesListActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageListBinding
    /**
     * Holds the full parsed list and is never filtered itself, so every search starts again from
     * all languages. It stays empty until setRecyclerAdapter runs.
     */
    private var languagesList: List<LanguageEntity> = ArrayList()
    /**
     * Overwritten in onCreate from the extra, whose default there is false. An intent without the
     * extra therefore opens the output-language screen.
     */
    private var isTranslatedFromScreen: Boolean = true
    /**
     * Must be assigned before any row binds or the mic is tapped. Both bindItem and the speech
     * prompt read it.
     */
    lateinit var selectedLang: LanguageEntity
    private lateinit var recentLangAdapter: LanguagesRecyclerAdapter
    private lateinit var langListAdapter: LanguagesRecyclerAdapter
    var isRewardedVideoCompleted: Boolean = false

    /**
     * Koin resolves the view model lazily on first access and passes this activity as its
     * parameter.
     */
    val viewModel: LanguageListActivityViewModel by inject {
        parametersOf(
            this
        )
    }

    companion object {
        private const val isFromLanguage = "isFromLanguae"
        fun isFromLanguage(): String {
            return isFromLanguage
        }
        /**
         * Callers should build the intent here so that the extra key matches the one onCreate
         * reads.
         */
        fun getIntent(context: Context, isFromLang: Boolean): Intent {
            val intent = Intent(context, LanguagesListActivity::class.java)
            intent.putExtra(isFromLanguage(), isFromLang)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isTranslatedFromScreen = intent.getBooleanExtra(isFromLanguage(), false)

        initThings()
    }

    private fun initThings() {
        val screenNameText =
            if (isTranslatedFromScreen)
                getString(R.string.input_language)
            else
                getString(R.string.output_language)
        selectedLang =
            if (isTranslatedFromScreen)
                SharedPrefUtils.getSelectedTranslatedFromLanguage()
            else
                SharedPrefUtils.getSelectedTranslatedToLanguage()
        binding.tvLanguageType.text = screenNameText

        // Must run before the watcher is attached. filterLanguagesList uses langListAdapter, which
        // is lateinit and is only assigned inside setRecyclerAdapter.
        setRecyclerAdapter()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                searchedString: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs on every change, including setText from the clear button or from speech
                // results, so those also refilter the list.
                filterLanguagesList(searchedString)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.ivMike.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            binding.ivClose.id -> {
                // Clearing the field fires the text watcher with an empty string, which restores
                // the full list. If the field is blank, a toast is shown instead.
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    binding.etSearch.setText("")
                    hideIxneVioFromWindow(binding.etSearch)
                } else viewModel.toast("Please search some thing first")
            }

            binding.ivMike.id -> {
                // The current selection's language code is passed to speech recognition. The
                // recognised text goes into the search field, and the watcher then filters by it.
                viewModel.promptSpeechInput(selectedLang.toLanguageCode(),
                    callbacks = {
                        binding.etSearch.setText(it)
                    }
                )
            }
        }
    }

    private fun filterLanguagesList(searchedString: CharSequence) {
        Log.d(TAG, "filterLanguagesList: searchedString = $searchedString")
        val filteredList = ArrayList<LanguageEntity>()

        // Both sides are lowercased, so searching "ENG" becomes "eng" and matches "English". An
        // empty search matches every entry.
        for (lang in languagesList) {
            val fullLanguageName = lang.name.lowercase(Locale.getDefault());
            val searchedText = searchedString.toString().lowercase(Locale.getDefault())
            if (fullLanguageName.contains(searchedText)) {
                filteredList.add(lang)
            }
        }
        langListAdapter.filterList(filteredList)
    }

    /**
     * Declared inner so it can reach the activity's selectedLang, setLanguage, setImage and
     * finish.
     */
    inner class ViewHolder(val itemBinding: ItemRecyclerviewLanguageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(language: LanguageEntity, isRecentLanguages: Boolean) {
            itemBinding.tvCountryName.text = language.name
            setImage(language.name, itemBinding.ivFlag)

            // Visibility is set on every bind, because recycled rows would otherwise keep the tick
            // from an earlier language. Only the row whose code equals selectedLang.code shows it.
            if (isRecentLanguages) {
                if (selectedLang.code == language.code) {
                    itemBinding.ivVideo.visibility = View.VISIBLE
                    itemBinding.ivVideo.setImageResource(R.drawable.ic_tick)
                } else
                    itemBinding.ivVideo.visibility = View.GONE

                // On a recent row, the choice is saved and the screen closes at once.
                itemBinding.root.setOnClickListener {
                    setLanguage(language)
                    finish()
                }
            } else {
                // Rows in the full list always show the video icon. Choosing one saves it and
                // updates selectedLang but leaves the screen open.
                itemBinding.ivVideo.visibility = View.VISIBLE
                itemBinding.ivVideo.setImageResource(R.drawable.ic_video)
                val clickListener = View.OnClickListener {
                    selectedLang = language
                    setLanguage(selectedLang)
                }
                // The same listener is set on the flag, the name, the icon and the row itself, so
                // a tap on any of them selects the language.
                itemView.findViewById<ImageView>(R.id.ivFlag).setOnClickListener(clickListener)
                itemBinding.tvCountryName.setOnClickListener(clickListener)
                itemView.findViewById<ImageView>(R.id.ivVideo).setOnClickListener(clickListener)
                itemBinding.root.setOnClickListener(clickListener)
            }

        }
    }

    /**
     * Serves both lists. isRecentLanguages picks the binding branch in bindItem. It is inner so it
     * can use mContext and the activity's binding.
     */
    inner class LanguagesRecyclerAdapter(
        var languagesList: List<LanguageEntity>,
        val isRecentLanguages: Boolean
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int {
            return languagesList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding =
                ItemRecyclerviewLanguageBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItem(languagesList[position], isRecentLanguages)
        }

        /**
         * Swaps in the new list and shows either languagesRecyclerView or tvNoResults. It always
         * toggles the main list's views; in this code only langListAdapter calls it.
         */
        fun filterList(filteredNames: ArrayList<LanguageEntity>) {
            Log.d(TAG, "filterList: ")
            this.languagesList = filteredNames
            if (languagesList.size == 0) {
                binding.languagesRecyclerView.visibility = View.GONE
                binding.tvNoResults.visibility = View.VISIBLE
            } else {
                binding.languagesRecyclerView.visibility = View.VISIBLE
                binding.tvNoResults.visibility = View.GONE
            }
            // The whole data set is redrawn, because a filter can change any rows.
            notifyDataSetChanged()
        }
    }

    private fun setRecyclerAdapter() {
        val recentLanguageList =
            if (isTranslatedFromScreen)
                SharedPrefUtils.getTranslatedFromRecentList()
            else
                SharedPrefUtils.getTranslatedToRecentList()
        recentLangAdapter = LanguagesRecyclerAdapter(recentLanguageList, true)
        binding.recentlanguagesRecyclerView.hasFixedSize()
        binding.recentlanguagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.recentlanguagesRecyclerView.adapter = recentLangAdapter

        // The parsed list is kept in the field so that later searches filter from it rather than
        // from the adapter's current subset.
        languagesList = LanguagesMapper(mContext).loadAndParseLanguages()
        langListAdapter = LanguagesRecyclerAdapter(languagesList, false)
        binding.languagesRecyclerView.hasFixedSize()
        binding.languagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languagesRecyclerView.adapter = langListAdapter
        // An empty search passes the full list through filterList, which also sets the initial
        // visibility of the list and the no-results text.
        filterLanguagesList("")
    }

    /**
     * The screen mode decides which preference gets the choice: the source-language selection or
     * the target-language selection.
     */
    fun setLanguage(language: LanguageEntity) {
        Log.d(TAG, "onBindViewHolder: clickedLang ${language.name}")
        if (isTranslatedFromScreen) {
            SharedPrefUtils.setSelectedTranslatedFromLanguage(language)
        } else {
            SharedPrefUtils.setSelectedTranslatedToLanguage(language)
        }
    }

    /**
     * The flag is looked up as a drawable named after the language name, lowercased with the
     * English locale so the result does not depend on the device locale. For example, "English"
     * looks up the drawable "english".
     */
    fun setImage(drawableName: String, imageView: ImageView) {
        Log.d(TAG, "setImage: drawableName = ${drawableName}")
        // If no drawable matches, getIdentifier gives 0 and getDrawable throws. The exception is
        // logged and the ImageView is cleared, so a recycled row shows no other language's flag.
        try {
            val resId = resources.getIdentifier(
                drawableName.lowercase(Locale.ENGLISH),
                "drawable",
                packageName
            )
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    resId,
                    theme
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "setImage: exception in ${e.message}");
            imageView.setImageDrawable(null)
        }


    }
}
