/*
 * Shows saved conversations in a RecyclerView with two row layouts, chosen by each model's
 * viewType: type 1 gets the ConversationVH layout and any other value the HistoryLayoutBinding
 * row. The list changes only through submitList, called from submitModel, clearList and the
 * conversation row's delete button. After each commit, onCurrentListChanged reports the new count
 * and rebinds every row. History rows bookmark through VoiceViewModel.bookMarkItem and change the
 * stored model in place, while conversation rows hand bookmark and delete taps to owner-set
 * callbacks. DiffCallback matches entries by date.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.HistoryLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ListItemConversationRightBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import kotlinx.coroutines.launch

class HistoryAdapter(
    val activity: FragmentActivity,
    val speaker: Speaker,
    val nativeId: String,
    val configValue: Int,
    val voiceViewModel: VoiceViewModel
) : ListAdapter<ConversationModel, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Set by the owner, and only conversation rows call it, on a bookmark tap; while it is null
     * that tap does nothing.
     */
    var onBookmarkClicked: ((ConversationModel) -> Unit)? = null
    /**
     * When null, conversation rows remove the tapped item themselves; when set, removal is left
     * entirely to this callback.
     */
    var onDeleteClicked: ((ConversationModel) -> Unit)? = null
    /**
     * Read at bind time, so a change shows only in rows bound afterwards, for example after the
     * next list commit rebinds them all.
     */
    var showBookmarkButton: Boolean = true

    // Placeholder entry that is dropped whenever a new model is submitted
    private val adModel = ConversationModel("", "", "", "", "", "", 0L, 1, false)

    /**
     * Receives itemCount after each committed list, for example 0 once a clearList submission is
     * applied.
     */
    var onListUpdated: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VH -> holder.bindData(currentList[position])
            is ConversationVH -> holder.bindData(currentList[position])
        }
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder receives to pick the row
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets the conversation row with speak, copy, delete and expand.
        if (viewType == 1) return ConversationVH(
            ListItemConversationRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // Any view type other than 1 falls through to the history row.
        val binding = HistoryLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)

    }

    /**
     * Runs once a submitted list is committed. Every row is rebound because ConversationVH decides
     * expansion from adapterPosition, which shifts when items are added or removed even though
     * their contents are unchanged.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ConversationModel>,
        currentList: MutableList<ConversationModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // itemCount reads currentList, which already holds the newly committed list at this point.
        onListUpdated?.invoke(itemCount)
        notifyItemRangeChanged(0, itemCount)

    }

    /**
     * Works on a copy because currentList cannot be changed directly; it removes the first entry
     * equal to adModel, if present, then appends data so the new entry is last.
     */
    fun submitModel(data: ConversationModel){
        val updatedList = currentList.toMutableList()
        updatedList.remove(adModel)
        updatedList.add(data)
        submitList(updatedList)
    }

    /**
     * Submits an empty copy; when it is committed, onListUpdated receives 0.
     */
    fun clearList() {
        val updatedList = currentList.toMutableList()
        updatedList.clear()
        submitList(updatedList)
    }

    inner class VH(private val binding: HistoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(m: ConversationModel) {
            binding.apply {
                inputLanguage.text = m.inputLanguage
                outputLanguage.text = m.outputLanguage
                inputText.text = m.inputText
                outputText.text = m.outputText

                if (m.isBookMark) {
                    ivBookmark.setImageResource(R.drawable.filled_stars_blue)
                } else {
                    ivBookmark.setImageResource(R.drawable.star)
                }

                // The callback's Boolean says whether the item is now bookmarked. The stored model
                // is changed in place instead of through submitList, so notifyItemChanged is what
                // redraws the row.
                ivBookmark.setOnClickListener {
                    voiceViewModel.bookMarkItem(m){
                        if (it){
                            currentList[adapterPosition].apply {
                                isBookMark = true
                            }
                            root.context.showToast(root.context.getString(R.string.addFavourite))

                        }
                        else{
                            currentList[adapterPosition].apply {
                                isBookMark = false
                            }
                            root.context.showToast(root.context.getString(R.string.removeFavourite))
                        }
                        notifyItemChanged(adapterPosition)

                    }

                }
            }

        }
    }
    inner class ConversationVH(private val binding: ListItemConversationRightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(m: ConversationModel) {
            binding.apply {
                tvInputLanguageName.text = m.inputLanguage
                tvOutputLanguageName.text = m.outputLanguage
                tvInputText.text = m.inputText
                tvOutputText.text = m.outputText

                // Only the row at position 0 starts expanded; with three items, only the first
                // shows clOutput after each commit, because every row is rebound then.
                clOutput.visibility =
                    if (adapterPosition == 0) View.VISIBLE else View.GONE
                // Keeps the arrow in step with the section: 0 degrees when expanded, 180 when
                // collapsed.
                ivExpand.rotation = if (clOutput.isVisible) 0f else 180f
                // The toggle changes only this view, and the next rebind resets it by position.
                ivExpand.setOnClickListener {
                    it.rotate180()
                    clOutput.visibility =
                        if (clOutput.isVisible) View.GONE else View.VISIBLE
                }

                // When getLanguageFlag returns null, the flag image is left unchanged.
                val inputFlag = root.context.getLanguageFlag(m.inputLanguage)
                if (inputFlag != null) ivInputFlag.setImageResource(inputFlag)
                val outputFlag = root.context.getLanguageFlag(m.outputLanguage)
                if (outputFlag != null) ivOutputFlag.setImageResource(outputFlag)


                ivSpeak.setOnClickListener {
                    // Speaks the translated text using the output language code.
                    speaker.speakText(m.outputText, m.outputLanguageCode)
                }

                ivCopy.setOnClickListener {
                    activity.copyText(m.outputText)
                }

                ivDelete.setOnClickListener {
                    if (onDeleteClicked == null) {
                        // Local removal drops the first entry equal to m from a copy and submits
                        // the result.
                        activity.lifecycleScope.launch {
                            val updatedList = currentList.toMutableList()
                            updatedList.remove(m)
                            if (updatedList.isNotEmpty()) {
                                root.context.isInternetConnected()

                            }
                            submitList(updatedList)
                        }
                        return@setOnClickListener
                    } else onDeleteClicked!!.invoke(m)
                }

                ivBookmark.visibility = if (showBookmarkButton) View.VISIBLE else View.GONE
                ivBookmark.setOnClickListener {
                  onBookmarkClicked?.invoke(m)
                }
            }

        }
    }


    /**
     * Two entries with the same date count as the same item for diffing, and their contents are
     * compared with ==.
     */
    object DiffCallback : DiffUtil.ItemCallback<ConversationModel>() {
        override fun areItemsTheSame(
            oldItem: ConversationModel, newItem: ConversationModel
        ): Boolean {
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: ConversationModel, newItem: ConversationModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
