/*
 * Shows dictionary meanings in a RecyclerView with one row per Meanings entry, and lets each row
 * be shared as text or read aloud. A row lists its definitions and examples one per line and
 * spreads the synonyms over two columns. The share action rebuilds the same lists from the model
 * instead of reading the views. One Constants_ speaker is created in init and shared by every row.
 * startSpeaking stops and shuts down its tts, then passes the new text to forSpeak with the
 * language code read from SharedPrefUtils.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.dictionery

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemDictionaryAdapterBinding
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.Constants_
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.Definitions
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.Meanings

class DictionaryAdapter(
    val datalist: List<Meanings>?, val mContext: Context, val searchString: String
) : RecyclerView.Adapter<DictionaryAdapter.MyView>() {
    private val speaker: Constants_
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val itemBinding = ItemDictionaryAdapterBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MyView(itemBinding)
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // A null datalist gives a count of zero, so this body runs only when the list exists.
        datalist?.get(position)?.let {
            holder.bindData(it)
            holder.setClickListeners(it, position)
        }
    }

    override fun getItemCount(): Int {
        return datalist?.size ?: 0

    }


    fun stopTTS() {
        speaker.tts.stop()
        speaker.tts.shutdown()
    }

    fun startSpeaking(text: String) {
        // Halts and shuts down the current tts before forSpeak is called for the new text.
        stopTTS()
        val selectedLanguage = SharedPrefUtils.getSelectedTranslatedToLanguage().code
        speaker.forSpeak(text, selectedLanguage, mContext)

    }

    init {
        speaker = Constants_()
        speaker.ttsInitialization(mContext)
    }

    /**
     * Wraps one item binding. onBindViewHolder calls bindData and setClickListeners together for
     * each position.
     */
    inner class MyView(val itemBinding: ItemDictionaryAdapterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(meaning: Meanings) {

            // Rows are recycled and the fields below are filled with append, so they must be
            // cleared first or the previous meaning's text would remain.
            itemBinding.definition.text = ""
            itemBinding.example.text = ""
            itemBinding.leftSyno.text = ""
            itemBinding.rightSyno.text = ""
            itemBinding.partOfSpeech.setText(meaning.partOfSpeech)

            meaning.definitionList?.let { definitions ->
                // synonyms alternate between the left and right columns
                var leftSynonym = true
                for (definition in definitions) {
                    definition.definition?.let { itemBinding.definition.append(it + "\n") }
                    definition.examples?.let { itemBinding.example.append(it + "\n") }
                    // leftSynonym is declared outside the loop, so the alternation carries across
                    // definitions. For example, synonyms [a, b, c] followed by [d] put a and c on
                    // the left and b and d on the right.
                    definition.synonyms?.forEach { synonym ->
                        if (leftSynonym) {
                            itemBinding.leftSyno.append(synonym + "\n")
                            leftSynonym = false
                        } else {
                            itemBinding.rightSyno.append(synonym + "\n")
                            leftSynonym = true
                        }
                    }

                }
            }
        }

        fun setClickListeners(meaning: Meanings, position: Int) {
            itemBinding.ivShareText.setOnClickListener {
                var stringBuilderDefinition: StringBuilder = StringBuilder()
                var stringBuilderExample: StringBuilder = StringBuilder()
                var stringBuilderSynonymLeft: StringBuilder = StringBuilder()
                var stringBuilderSynonymRight: StringBuilder = StringBuilder()

                meaning.definitionList?.let { definitions ->
                    var leftSynonym = true
                    for (definition in definitions) {
                        definition.definition?.let { stringBuilderDefinition.append(it + "\n") }
                        definition.examples?.let { stringBuilderExample.append(it + "\n") }
                        definition.synonyms?.forEach { synonym ->
                            if (leftSynonym) {
                                stringBuilderSynonymLeft.append(synonym + "\n")
                                leftSynonym = false
                            } else {
                                stringBuilderSynonymRight.append(synonym + "\n")
                                leftSynonym = true
                            }
                        }
                    }
                }


                // For searchString "run" and partOfSpeech "verb", this gives "run (verb)", a blank
                // line, the definition heading and lines, the example heading and lines, then the
                // synonyms heading with the left column followed by the right.
                val textToShare =
                    searchString +" (" + meaning.partOfSpeech + ") \n \n" + mContext.getString(
                        R.string.definition
                    ) + ": \n" + stringBuilderDefinition + " \n \n" + mContext.getString(R.string.example) + ": \n" + stringBuilderExample + " \n \n" + mContext.getString(
                        R.string.synonyms
                    ) + ": \n" + stringBuilderSynonymLeft + " \n" + stringBuilderSynonymRight


                // The cast that follows requires mContext to be a BaseActivity.
                Log.d("mLogs", "textToShare: $textToShare")
                (mContext as BaseActivity).shareTextToOtherApps(textToShare)

            }
            // Speaks the text currently shown, which is all definitions joined by newlines, after
            // stripping the characters *, ^, ! and ~.
            itemBinding.ivSpeakerHeading.setOnClickListener {
                startSpeaking(
                    itemBinding.definition.text.toString().replace("*","").replace("^","").replace("!", "").replace("~","")
                )
            }
            itemBinding.ivSpeakerExample.setOnClickListener {
                startSpeaking(
                    itemBinding.example.text.toString().replace("*","").replace("^","").replace("!", "").replace("~","")
                )
            }
        }
    }
}
