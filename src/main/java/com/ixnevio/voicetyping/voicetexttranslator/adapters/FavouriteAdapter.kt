/*
 * Shows saved translations in a RecyclerView with two row layouts, picked by each model's
 * viewType: a history row whose star can un-favourite it, and a collapsible conversation row with
 * speak, copy, delete and bookmark buttons. Changes go through a fresh copy of currentList handed
 * to submitList, which diffs it against the old list by date. Each list change reports the new
 * count to onListUpdated and then rebinds every row. Owners set the callback fields before rows
 * are bound.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class FavouriteAdapter(val activity: FragmentActivity, val speaker: Speaker, val nativeId: String, val configValue :Int, val voiceViewModel: VoiceViewModel) :
    ListAdapter<ConversationModel, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The model's own viewType picks the layout, so a value of 1 gets a conversation row and any
     * other value gets a history row.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the two holder types made in onCreateViewHolder reach here; anything else is left
        // unbound.
        if (holder is VH )
            holder.bindData(currentList[position])
        else if (holder is ConversationVH)
            holder.bindData(currentList[position])

    }

    /**
     * View type 1 inflates the conversation row and gets a ConversationVH; every other type
     * inflates the history layout and gets a VH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) return ConversationVH(ListItemConversationRightBinding.inflate(inflater, parent, false))

        val binding = HistoryLayoutBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    /**
     * Bookmark taps in conversation rows only go here; if it is null, the tap does nothing.
     */
    var onBookmarkClicked: ((ConversationModel) -> Unit)? = null
    /**
     * When null, the conversation row removes the item from the list itself; when set, the owner
     * decides what a delete does.
     */
    var onDeleteClicked: ((ConversationModel) -> Unit)? = null
    /**
     * Read while a row is bound, so a change shows only on rows bound afterwards.
     */
    var showBookmarkButton: Boolean=true
    /**
     * Receives itemCount after each list change, e.g. 0 after clearList.
     */
    var onListUpdated: ((Int) -> Unit)? = null

    inner class VH(private val binding: HistoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            m: ConversationModel
        ) = with(binding) {

            inputLanguage.text = m.inputLanguage
            outputLanguage.text = m.outputLanguage
            inputText.text = m.inputText
            outputText.text = m.outputText

            // The star matches the model's current flag each time the row is bound, so a recycled
            // row never shows the previous item's state.
            if (m.isBookMark){
                ivBookmark.setImageResource(R.drawable.filled_stars_blue)
            }else{
                ivBookmark.setImageResource(R.drawable.star)
            }

            ivBookmark.setOnClickListener {
                voiceViewModel.bookMarkItem(m){
                    // Only a false result (the row is no longer a favourite) clears the flag and
                    // submits a copy of the list without the row, since currentList is read-only.
                    // The toast shows either way.
                    if(!it) {
                        m.isBookMark = false
                        submitList(currentList.toMutableList().apply { remove(m) })
                    }
                    root.context.showToast(root.context.getString(R.string.removeFavourite))
                }
            }
        }
    }


    /**
     * Two entries with the same date count as the same row. Contents are compared with the model's
     * equals, so an unchanged row is not redrawn.
     */
    object DiffCallback : DiffUtil.ItemCallback<ConversationModel>() {
        override fun areItemsTheSame(
            oldItem: ConversationModel,
            newItem: ConversationModel
        ): Boolean {
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: ConversationModel,
            newItem: ConversationModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ConversationModel>,
        currentList: MutableList<ConversationModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        onListUpdated?.invoke(itemCount)
        // Every row is rebound after a list change because ConversationVH expands only the row at
        // position 0, and that row changes when items are added or removed.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Entries equal to this model are taken out before a new model is appended.
     */
    private val adModel = ConversationModel("", "", "", "", "", "", 0L, 1, false)

    /**
     * remove drops only the first entry equal to adModel. The new item goes at the end, so a list
     * [a, adModel] becomes [a, data].
     */
    fun submitModel(data: ConversationModel) {
        val updatedList = currentList.toMutableList()

        updatedList.remove(adModel)

        updatedList.add(data)

        submitList(updatedList)
    }

    /**
     * The empty copy makes the differ remove every row and report 0 to onListUpdated.
     */
    fun clearList() {
        val updatedList = currentList.toMutableList()
        updatedList.clear()
        submitList(updatedList)
    }

    inner class ConversationVH(private val binding: ListItemConversationRightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            m: ConversationModel
        ) = with(binding) {

            tvInputLanguageName.text = m.inputLanguage
            tvOutputLanguageName.text = m.outputLanguage
            tvInputText.text = m.inputText
            tvOutputText.text = m.outputText

            // Only the first row starts expanded: with three rows, position 0 shows its output and
            // positions 1 and 2 are collapsed until tapped.
            clOutput.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE

            // The arrow points one way when expanded and is turned 180 degrees when collapsed; the
            // click below turns it and toggles the output together, so the two stay in step until
            // the next rebind resets them.
            ivExpand.rotation =
                if (clOutput.visibility == View.VISIBLE) 0f else 180f

            ivExpand.setOnClickListener {
                it.rotate180()
                clOutput.visibility =
                    if (clOutput.visibility == View.VISIBLE) View.GONE
                    else View.VISIBLE
            }

            root.context.getLanguageFlag(m.inputLanguage)?.let {
                ivInputFlag.setImageResource(it)
            }
            root.context.getLanguageFlag(m.outputLanguage)?.let {
                ivOutputFlag.setImageResource(it)
            }

            ivSpeak.setOnClickListener {
                // Speaks the translated text in the output language, not the input.
                speaker.speakText(m.outputText, m.outputLanguageCode)
            }


            ivCopy.setOnClickListener {
                activity.copyText(m.outputText)
            }


            ivDelete.setOnClickListener {
                if (onDeleteClicked == null) {
                    // Runs on the main thread, where the list is read and submitted
                    activity.lifecycleScope.launch {
                        val updatedList = currentList.toMutableList()
                        // The item is matched with the model's equals.
                        updatedList.remove(m)

                        if (updatedList.isNotEmpty()) root.context.isInternetConnected()

                        submitList(updatedList)
                    }
                } else {
                    onDeleteClicked?.invoke(m)
                }
            }

            // Bookmark taps are handled only when onBookmarkClicked is set.
            ivBookmark.visibility =
                if (!showBookmarkButton) View.GONE
                else View.VISIBLE
            ivBookmark.setOnClickListener {
                onBookmarkClicked?.invoke(m)
            }
        }
    }

}
