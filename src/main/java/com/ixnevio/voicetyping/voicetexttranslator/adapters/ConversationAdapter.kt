/*
 * Shows translated conversation entries in a RecyclerView, choosing one of two row layouts from
 * each model's viewType. Each row shows the input and output text with language flags, and has
 * buttons to speak, copy, delete, bookmark and expand the output section. New entries come in
 * through submitModel, which copies the current list, drops any entry equal to adModel, appends
 * the new one and resubmits. Each applied list then passes the new count to onListUpdated and
 * rebinds every row. Delete and bookmark taps go to callbacks the caller sets; when no delete
 * callback is set, a row removes itself.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ListItemConversationBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ListItemConversationRightBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import kotlinx.coroutines.launch

/**
 * Needs a FragmentActivity for its lifecycleScope and for copyText, and a Speaker for reading the
 * output text aloud.
 */
class ConversationAdapter(
    val activity: FragmentActivity,
    val speaker: Speaker,
    val nativeId: String,
    val configValue: Int
) : ListAdapter<ConversationModel, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Has empty text fields and viewType 1. submitModel removes any list item equal to it, by
     * equals, before appending.
     */
    private val adModel = ConversationModel("", "", "", "", "", "", 0L, 1, false)


    /**
     * Receives the tapped row's model. While it is null, bookmark taps do nothing.
     */
    var onBookmarkClicked: ((ConversationModel) -> Unit)? = null
    /**
     * Read only at bind time, so a change shows on rows only after they are rebound.
     */
    var showBookmarkButton: Boolean = true // visibility toggle
    /**
     * Submits an empty list. Once it is applied, onListUpdated receives 0.
     */
    fun clearList() {
        val updatedList = currentList.toMutableList()
        updatedList.clear()
        submitList(updatedList)
    }

    /**
     * Items are treated as the same entry when their date values match, so two models with equal
     * date are diffed as one item. Their contents are compared with equals.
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


    override fun getItemCount(): Int = currentList.size

    /**
     * A viewType of 0 selects the VH layout in onCreateViewHolder; any other value, such as
     * adModel's 1, selects RightVH.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    /**
     * When set, delete taps are handed to it and the adapter leaves its own list alone. When null,
     * the row removes itself.
     */
    var onDeleteClicked: ((ConversationModel) -> Unit)? = null
    /**
     * Called after each submitted list is applied, with the new item count.
     */
    var onListUpdated: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VH -> holder.bindData(currentList[position])
            is RightVH -> holder.bindData(currentList[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ListItemConversationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(binding)
        } else {
            val binding = ListItemConversationRightBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RightVH(binding)
        }
    }

    /**
     * Rebinds every row because the expanded state depends on position. Only position 0 starts
     * expanded. After an insert or removal, the diff would not rebind unchanged rows, so the row
     * that becomes first must be rebound here.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ConversationModel>,
        currentList: MutableList<ConversationModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        onListUpdated?.invoke(itemCount)
        notifyItemRangeChanged(0, itemCount)
    }

    inner class VH(
        private val binding: ListItemConversationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(m: ConversationModel) {
            val context = binding.root.context

            binding.tvInputLanguageName.text = m.inputLanguage
            binding.tvOutputLanguageName.text = m.outputLanguage
            binding.tvInputText.text = m.inputText
            binding.tvOutputText.text = m.outputText
            // Only the first row starts expanded. Rebinding resets any toggle the user made.
            binding.clOutput.isVisible = adapterPosition == 0

            // The arrow sits at 0° while the output is shown and at 180° while it is hidden. Each
            // tap calls rotate180 and flips the visibility together, so the two stay paired.
            binding.ivExpand.rotation = if (binding.clOutput.isVisible) 0f else 180f
            binding.ivExpand.setOnClickListener {
                it.rotate180()
                binding.clOutput.isVisible = !binding.clOutput.isVisible
            }

            // A flag image is set only when getLanguageFlag returns a resource id. If it returns
            // null, the image view is left untouched.
            context.getLanguageFlag(m.inputLanguage)?.let {
                binding.ivInputFlag.setImageResource(it)
            }
            context.getLanguageFlag(m.outputLanguage)?.let {
                binding.ivOutputFlag.setImageResource(it)
            }


            // Speaks the output text in the output language code, not the input.
            binding.ivSpeak.setOnClickListener {
                speaker.speakText(m.outputText, m.outputLanguageCode)
            }
            binding.ivCopy.setOnClickListener {
                activity.copyText(m.outputText)
            }
            // Without a callback, the handler copies currentList, removes m by equals and
            // resubmits inside the activity's lifecycleScope. For example, deleting b from [a, b,
            // c] submits [a, c].
            binding.ivDelete.setOnClickListener {
            if (onDeleteClicked == null) {
                activity.lifecycleScope.launch {
                    val updatedList = currentList.toMutableList()
                    updatedList.remove(m)
                    if (updatedList.isNotEmpty()) {
                        binding.root.context.isInternetConnected()
                    }
                    submitList(updatedList)
                }
            } else {
                onDeleteClicked?.invoke(m)
            }
            }

            // Hides or shows the icon on each bind, following showBookmarkButton.
            binding.ivBookmark.isVisible = showBookmarkButton
            binding.ivBookmark.setOnClickListener {
                onBookmarkClicked?.invoke(m)
            }

        }
    }

    /**
     * Binds the same fields and handlers as VH, but against ListItemConversationRightBinding. A
     * change to one holder usually needs the same change in the other.
     */
    inner class RightVH(
        private val binding: ListItemConversationRightBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(m: ConversationModel) {
            val context = binding.root.context
            binding.tvInputLanguageName.text = m.inputLanguage
            binding.tvOutputLanguageName.text = m.outputLanguage
            binding.tvInputText.text = m.inputText
            binding.tvOutputText.text = m.outputText
            // Same rule as VH: only position 0 starts expanded.
            binding.clOutput.isVisible = adapterPosition == 0


            binding.ivExpand.rotation = if (binding.clOutput.isVisible) 0f else 180f
            binding.ivExpand.setOnClickListener {
                it.rotate180()

                binding.clOutput.isVisible = !binding.clOutput.isVisible
            }



            context.getLanguageFlag(m.inputLanguage)?.let {
                binding.ivInputFlag.setImageResource(it)
            }
            context.getLanguageFlag(m.outputLanguage)?.let {
                binding.ivOutputFlag.setImageResource(it)
            }

            binding.ivSpeak.setOnClickListener {
                speaker.speakText(m.outputText, m.outputLanguageCode)
            }
            binding.ivCopy.setOnClickListener {
                activity.copyText(m.outputText)
            }
            // Same removal path as VH: the callback is used when set, otherwise the adapter
            // removes m from its own list.
            binding.ivDelete.setOnClickListener {
                if (onDeleteClicked == null) {
                    activity.lifecycleScope.launch {
                        val updatedList = currentList.toMutableList()
                        updatedList.remove(m)
                        if (updatedList.isNotEmpty()) {
                            binding.root.context.isInternetConnected()
                        }
                        submitList(updatedList)
                    }
                } else {
                    onDeleteClicked?.invoke(m)
                }

            }
            binding.ivBookmark.isVisible = showBookmarkButton
            binding.ivBookmark.setOnClickListener {
                onBookmarkClicked?.invoke(m)
            }
        }
    }

    /**
     * Appends at the end after removing any entry equal to adModel. For example, [a, adModel] with
     * data c becomes [a, c], and [a, b] becomes [a, b, c]. The diff then places the new row last.
     */
    fun submitModel(data: ConversationModel) {
        val updatedList = currentList.toMutableList()
        updatedList.remove(adModel)
        updatedList.add(data)
        submitList(updatedList)
    }
}
