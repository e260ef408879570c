/*
 * Shows one dictionary meaning (its numbered part of speech, definitions, examples and synonyms)
 * and can read the definitions or examples aloud. The secondary constructor packs the position and
 * the meaning as JSON into the arguments, and onViewCreated decodes them and hands off to
 * arrangeDetails, which fills the layout and wires the two speak buttons. Speech state lives in
 * isSpeaking, which startSpeaking sets and resetSpeakingState clears, either from the speaker's
 * completion callback or through stopCurrentSpeaking. onPause and onDestroyView both stop speech,
 * and the view-bound helpers act only while binding is non-null.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.DictionaryResultLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.Meaning
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.getWindowWidth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DictionaryResultFragment() : Hilt_DictionaryResultFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every helper goes through
     * binding?.let and does nothing once the view is gone.
     */
    private var binding: DictionaryResultLayoutBinding? = null
    /**
     * Zero-based index shown one-based, so position 0 with part of speech "noun" renders as a bold
     * "1. NOUN".
     */
    private var position: Int = 0
    private var meaning: Meaning? = null
    /**
     * While true, pressing either speak button only stops speech instead of starting the other
     * text.
     */
    private var isSpeaking = false
    private var currentSpeakingView: View? = null

    /**
     * Used by the speak listeners and by onPause and onDestroyView, so it must be injected before
     * any of these run.
     */
    @Inject
    lateinit var speaker: Speaker

    /**
     * Keeps position and meaning in the arguments, so an instance recreated through the
     * no-argument constructor reads them back in onViewCreated.
     */
    constructor(position: Int, meaning: Meaning) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
            putString("meaning", Gson().toJson(meaning))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DictionaryResultLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent, so a fragment built without arguments shows
        // position 1.
        position = arguments?.getInt("position") ?: 0
        // Gson returns null for a null string, so without a "meaning" argument arrangeDetails does
        // nothing and the layout keeps its defaults.
        meaning = Gson().fromJson(arguments?.getString("meaning"), Meaning::class.java)
        arrangeDetails()
    }

    private fun arrangeDetails() {
        meaning?.let { meaning ->
            val partOfSpeech = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<b>${position + 1}. ${meaning.partOfSpeech.uppercase()}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml("<b>${position + 1}. ${meaning.partOfSpeech.uppercase()}</b>")
            }
            binding?.let { binding ->
                binding.type.text = partOfSpeech
                // Each non-empty entry gets a trailing newline, so definitions "a" and "b" become
                // "a\nb\n", and that whole text is what gets shown and spoken.
                val definitionData = StringBuilder()
                val examples = StringBuilder()
                val synonyms = ArrayList<String>()
                if (meaning.definitions.isNotEmpty()) {
                    for (definition in meaning.definitions) {
                        // Each field is guarded on its own, so a failure reading one field (for
                        // example a null that Gson left in a non-null property) skips only that
                        // field and not the rest of the definition.
                        try {
                            if (definition.definition.isNotEmpty()) {
                                definitionData.append(definition.definition).append("\n")
                            }
                        } catch (_: Exception) {
                        }

                        try {
                            if (definition.example.isNotEmpty()) {
                                examples.append(definition.example).append("\n")
                            }
                        } catch (_: Exception) {
                        }

                        // Synonyms from all definitions are collected in order, and duplicates are
                        // kept.
                        try {
                            for (synonym in definition.synonyms) {
                                synonyms.add(synonym)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                // A section is hidden when nothing was collected for it, including when the
                // meaning has no definitions at all.
                if (definitionData.isNotEmpty()) {
                    binding.definitionLayout.visibility = View.VISIBLE
                    binding.definition.text = definitionData.toString()
                } else {
                    binding.definitionLayout.visibility = View.GONE
                }
                if (examples.isNotEmpty()) {
                    binding.exampleLayout.visibility = View.VISIBLE
                    binding.example.text = examples.toString()
                } else {
                    binding.exampleLayout.visibility = View.GONE
                }
                // Clearing first stops repeated calls from stacking duplicate synonym views.
                binding.gridSynonyms.removeAllViews()
                if (synonyms.isNotEmpty()) {
                    binding.llSynonyms.visibility = View.VISIBLE
                    for (synonymItem in synonyms) {
                        addSynonymToGridView(synonymItem)
                    }
                } else {
                    binding.llSynonyms.visibility = View.GONE
                }

                binding.ivSpeakDefinition.setOnClickListener {
                    if (isSpeaking) {
                        stopCurrentSpeaking()
                        return@setOnClickListener
                    }
                    startSpeaking(binding.ivSpeakDefinition, definitionData.toString())
                }
                binding.ivSpeakExample.setOnClickListener {
                    if (isSpeaking) {
                        stopCurrentSpeaking()
                        return@setOnClickListener
                    }
                    startSpeaking(binding.ivSpeakExample, examples.toString())
                }
            }
        }

    }

    private fun addSynonymToGridView(synonym: String) {
        binding?.let { binding ->
            val context = binding.root.context
            // Width is based on the fragment's context, falling back to 100px when detached
            val gridWidth = this.context?.let { it.getWindowWidth(percent = 0.4f) } ?: 100
            val params = LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins and setPadding take raw pixels, so these spacings vary with screen
            // density.
            params.setMargins(5, 5, 5, 5)

            val textView = TextView(context).apply {
                text = synonym
                this.layoutParams = params
                setPadding(4, 2, 4, 2)
                typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
            }

            binding.gridSynonyms.addView(textView)
            binding.llSynonyms.visibility = View.VISIBLE
        }
    }

    private fun startSpeaking(speakView: View, text: String) {
        binding?.let { binding ->
            speaker.stopSpeaker()
            isSpeaking = true
            currentSpeakingView = speakView
            // Only the pressed button switches to the audio icon, and resetSpeakingState later
            // restores both.
            if (speakView == binding.ivSpeakDefinition) {
                binding.ivSpeakDefinition.setImageResource(R.drawable.audio)
            } else if (speakView == binding.ivSpeakExample) {
                binding.ivSpeakExample.setImageResource(R.drawable.audio)
            }
            // The completion callback clears the flag and icons, but only while the view still
            // exists.
            speaker.speakText(text) { resetSpeakingState() }
        }
    }

    private fun stopCurrentSpeaking() {
        speaker.stopSpeaker()
        resetSpeakingState()
    }

    private fun resetSpeakingState() {
        binding?.let { binding ->
            isSpeaking = false
            binding.ivSpeakDefinition.setImageResource(R.drawable.ic_speak)
            binding.ivSpeakExample.setImageResource(R.drawable.ic_speak)
            currentSpeakingView = null
        }
    }

    /**
     * Lets a host read the flag; setSpeaking changes only the flag and leaves the icons and
     * speaker alone.
     */
    fun isSpeaking(): Boolean = isSpeaking

    fun setSpeaking(speaking: Boolean) {
        isSpeaking = speaking
    }

    override fun onDestroyView() {
        // Runs before binding is nulled so resetSpeakingState can still restore the icons.
        stopCurrentSpeaking()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Speech stops whenever the fragment leaves the foreground, not only when its view is
        // destroyed.
        stopCurrentSpeaking()
        super.onPause()
    }

}
