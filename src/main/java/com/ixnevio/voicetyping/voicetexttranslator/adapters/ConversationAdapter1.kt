/*
 * Shows conversation entries in a RecyclerView, inflating a left or right row layout from each
 * entry's viewType and binding its input and output text. Entries arrive through submitModel and
 * leave through clearList. Both copy the current list and resubmit it, and after every list change
 * the owner is told the new count and all rows are rebound. A speaker icon on each row starts or
 * stops reading that row's output text through Speaker. A single speaking position and holder are
 * shared by bindData, the click handler and stopCurrentSpeaker, so only one row is tracked as
 * speaking at a time.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ChatItemConversationLeftBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ChatItemConversationRightBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker

class ConversationAdapter1(val activity: FragmentActivity, val speaker: Speaker) :
    ListAdapter<ConversationModel, RecyclerView.ViewHolder>(DiffCallback) {

    var onBookmarkClicked: ((ConversationModel) -> Unit)? = null
    var onDeleteClicked: ((ConversationModel) -> Unit)? = null
    /**
     * Receives the new item count after each list change.
     */
    var onListUpdated: ((Int) -> Unit)? = null
    var showBookmarkButton: Boolean = true
    /**
     * A value of NO_POSITION means nothing is being spoken. Only one row speaks at a time.
     */
    private var currentSpeakingPosition: Int = RecyclerView.NO_POSITION
    /**
     * Holder whose icon was switched to the speaking image; stopCurrentSpeaker uses it to switch
     * that icon back without rebinding.
     */
    private var currentSpeakingViewHolder: RecyclerView.ViewHolder? = null


    object DiffCallback : DiffUtil.ItemCallback<ConversationModel>() {
        override fun areItemsTheSame(
            oldItem: ConversationModel,
            newItem: ConversationModel
        ): Boolean {
            // Entries are matched by date alone, so two entries with equal dates count as the same
            // item for DiffUtil.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: ConversationModel,
            newItem: ConversationModel
        ): Boolean {
            // Relies on ConversationModel's equals; a matched item that compares unequal is
            // rebound.
            return oldItem == newItem
        }
    }


    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here reaches onCreateViewHolder as its viewType.
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VH) {
            holder.bindData(currentList[position], position)

        } else if (holder is RightVH) {
            holder.bindData(currentList[position], position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gives the left layout; every other value, including the placeholder's 1, gives
        // the right layout.
        return if (viewType == 0) {
            VH(
                ChatItemConversationLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RightVH(
                ChatItemConversationRightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


    override fun onCurrentListChanged(
        previousList: MutableList<ConversationModel>,
        currentList: MutableList<ConversationModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // itemCount already reflects the new list at this point.
        onListUpdated?.invoke(itemCount)
        // Rebinds every row so each click listener captures its current position and each icon is
        // redrawn against currentSpeakingPosition; a new list of 4 entries rebinds positions 0 to
        // 3.
        notifyItemRangeChanged(0, itemCount)

    }


    // Placeholder entry (view type 1) that is dropped before a new item is appended
    private val adModel = ConversationModel("", "", "", "", "", "", 0L, 1, false)

    /**
     * Works on a copy because ListAdapter ignores a resubmitted instance of the same list; remove
     * drops only the first entry equal to the placeholder, so [A, placeholder] plus B becomes [A,
     * B].
     */
    fun submitModel(data: ConversationModel) {
        val updatedList = currentList.toMutableList()
        updatedList.remove(adModel)
        updatedList.add(data)
        submitList(updatedList)
    }


    inner class VH(private val binding: ChatItemConversationLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(m: ConversationModel, position: Int) {
            binding.apply {
                tvInputText.text = m.inputText
                tvOutputText.text = m.outputText


                // The row at the shared speaking position shows the speaking icon even after it is
                // rebound.
                if (currentSpeakingPosition == position) {
                    ivSpeak.setImageResource(R.drawable.audio)
                } else {
                    ivSpeak.setImageResource(R.drawable.ic_speak)
                }

                ivSpeak.setOnClickListener {
                    // The position captured here stays fixed until this row is bound again.
                    handleSpeakerClick(position, this@VH, m.outputText, m.outputLanguageCode)
                }

            }
        }

        fun resetSpeakerIcon() {
            binding.ivSpeak.setImageResource(R.drawable.ic_speak)
        }

        fun setSpeakingIcon() {
            binding.ivSpeak.setImageResource(R.drawable.audio)
        }

    }

    private fun handleSpeakerClick(
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        text: String,
        languageCode: String
    ) {

        // A second tap on the row that is speaking only stops it and starts nothing.
        if (currentSpeakingPosition == position) {
            stopCurrentSpeaker()
            return
        }

        // Tapping another row stops the current one first: with row 2 speaking, a tap on row 5
        // resets row 2's icon, then row 5 becomes current.
        if (currentSpeakingPosition != RecyclerView.NO_POSITION) {
            stopCurrentSpeaker()
        }


        currentSpeakingPosition = position
        currentSpeakingViewHolder = viewHolder


        when (viewHolder) {
            is VH -> viewHolder.setSpeakingIcon()
            is RightVH -> viewHolder.setSpeakingIcon()
        }

        // The trailing lambda clears the shared state and resets this holder's icon when Speaker
        // calls it.
        speaker.speakText(text, languageCode) {
            currentSpeakingPosition = RecyclerView.NO_POSITION
            currentSpeakingViewHolder = null

            when (viewHolder) {
                is VH -> viewHolder.resetSpeakerIcon()
                is RightVH -> viewHolder.resetSpeakerIcon()
            }
        }


    }

    private fun stopCurrentSpeaker() {
        speaker.stopSpeaker()

        // Reset the icon of the currently speaking ViewHolder
        currentSpeakingViewHolder?.let {
            when (it) {
                is VH -> it.resetSpeakerIcon()
                is RightVH -> it.resetSpeakerIcon()
            }
        }

        // Clear the current state
        currentSpeakingPosition = RecyclerView.NO_POSITION
        currentSpeakingViewHolder = null
    }


    inner class RightVH(private val binding: ChatItemConversationRightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(m: ConversationModel, position: Int) {
            binding.apply {
                tvInputText.text = m.inputText
                tvOutputText.text = m.outputText

                if (currentSpeakingPosition == position) {
                    ivSpeak.setImageResource(R.drawable.audio)
                } else {
                    ivSpeak.setImageResource(R.drawable.ic_speak)
                }

                ivSpeak.setOnClickListener {
                    handleSpeakerClick(position, this@RightVH, m.outputText, m.inputLanguageCode)
                }


            }
        }

        fun resetSpeakerIcon() {
            binding.ivSpeak.setImageResource(R.drawable.ic_speak)
        }

        fun setSpeakingIcon() {
            binding.ivSpeak.setImageResource(R.drawable.audio)
        }

    }

    /**
     * Submitting an empty copy lets the diff remove every row, after which onListUpdated receives
     * 0.
     */
    fun clearList() {
        val updatedList = currentList.toMutableList()
        updatedList.clear()
        submitList(updatedList)
    }
}
