/*
 * Shows saved translations as RecyclerView rows and sends each row's button taps to a listener.
 * The adapter reads and changes the caller's list in place, and rows are looked up in it by
 * position. Each holder handles its own clicks and dispatches by view id, passing the output text,
 * output language code or position to the listener. deleteSpecificItem removes a row from the
 * database first, then from the list on the UI thread, and reports how many rows remain. The
 * listener must be set before any button is tapped or a delete finishes.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.animateButtons
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.setImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeakAndTranslateAdapter(
    val mContext: Context,
    val translationsArrayList: MutableList<ConversationModel>,
    var onItemClick: OnItemNotificationClickListener? = null
) :
    RecyclerView.Adapter<SpeakAndTranslateAdapter.NotificationViewHolder>() {

    /**
     * delete only passes the tapped position, and removing the row is left to the listener;
     * onSpecificItemDelete gets the list size after deleteSpecificItem has removed the row.
     */
    interface OnItemNotificationClickListener {
        fun copy(outputText : String)
        fun delete(itemPosition: Int)
        fun share(outputText : String)
        fun speak(langCode : String,textForSpeak: String)
        fun onSpecificItemDelete(currentItemsInList : Int)
    }

    inner class NotificationViewHolder(private var mview: View) : RecyclerView.ViewHolder(mview),
        View.OnClickListener {
        /**
         * Flags are chosen by passing the language name, not its code, to setImage along with the
         * matching ImageView.
         */
        fun bindData(speakAndTranslate: ConversationModel) {
            mview.findViewById<TextView>(R.id.inputLanguageName).text =
                speakAndTranslate.inputLanguage
            mview.findViewById<TextView>(R.id.inputText).text = speakAndTranslate.inputText
            mview.findViewById<TextView>(R.id.outputLanguageName).text =
                speakAndTranslate.outputLanguage
            mview.findViewById<TextView>(R.id.outputText).text = speakAndTranslate.outputText
            mview.context.setImage(
                speakAndTranslate.inputLanguage,
                mview.findViewById(R.id.InputLanguageFlag)
            )
            mview.context.setImage(
                speakAndTranslate.outputLanguage,
                mview.findViewById<ImageView>(R.id.outputLanguageFlag)
            )
        }


        /**
         * The holder is the listener for all five buttons, so one onClick handles every tap.
         */
        init {
            mview.findViewById<ImageView>(R.id.speakTranslation).setOnClickListener(this)
            mview.findViewById<ImageView>(R.id.copyTranslation).setOnClickListener(this)
            mview.findViewById<ImageView>(R.id.deleteTranslation).setOnClickListener(this)
            mview.findViewById<ImageView>(R.id.shareTranslation).setOnClickListener(this)
            mview.findViewById<ImageView>(R.id.menuArrow).setOnClickListener(this)
        }

        /**
         * The cast holds because only the ImageViews registered in init call this. adapterPosition
         * is read at tap time, so it gives the row's current place even after earlier rows were
         * removed.
         */
        override fun onClick(view: View?) {
            mContext.animateButtons(view as ImageView)
            when (view.id) {
                // Speech uses the output language code and the output text, never the input side.
                R.id.speakTranslation -> onItemClick!!.speak(
                    translationsArrayList[adapterPosition].outputLanguageCode,translationsArrayList[adapterPosition].outputText!!
                )
                R.id.copyTranslation -> onItemClick!!.copy(translationsArrayList[adapterPosition].outputText!!)
                R.id.deleteTranslation -> onItemClick!!.delete(adapterPosition)
                R.id.shareTranslation -> onItemClick!!.share(translationsArrayList[adapterPosition].outputText!!)
                // The shown state lives only in the views; bindData does not reset it, so a reused
                // holder keeps whatever state it last had.
                R.id.menuArrow -> {
                    if (mview.findViewById<LinearLayout>(R.id.buttonsGroup).visibility == View.VISIBLE) {
                        mview.findViewById<LinearLayout>(R.id.buttonsGroup).visibility = View.GONE
                        mview.findViewById<ImageView>(R.id.menuArrow)
                            .setImageResource(R.drawable.ic_down_arrow)
                    } else {
                        mview.findViewById<LinearLayout>(R.id.buttonsGroup).visibility = View.VISIBLE
                        mview.findViewById<ImageView>(R.id.menuArrow)
                            .setImageResource(R.drawable.ic_up_arrow)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // Only the binding's root is kept, and child views are found later by id; the root is not
        // attached to the parent here, because RecyclerView adds it itself.
        return NotificationViewHolder(
            ItemLayoutBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            ).root
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindData(translationsArrayList[position])
    }

    override fun getItemCount(): Int {
        return translationsArrayList.size
    }

    // Deletes the row from the database off the main thread, then drops it from the list on the UI thread.
    fun deleteSpecificItem(itemPosition: Int) {
        // The item object is held rather than its position, so it can be found again after the
        // list changes.
        val item = translationsArrayList[itemPosition]
        // invokeOnCompletion runs when the job ends, whether or not the database call threw, and
        // mContext must be an Activity.
        CoroutineScope(Dispatchers.Default).launch {
            (mContext.applicationContext as SpeakApp).appDatabase.translationDao.deleteTranslation(item.date)
        }.invokeOnCompletion {
            (mContext as Activity).runOnUiThread {
                // The row is found again once the database delete finishes, since an earlier
                // delete may have moved it meanwhile.
                val index = translationsArrayList.indexOf(item)
                // The row is not in the list any more, so there is nothing to remove or notify.
                if (index < 0) return@runOnUiThread
                translationsArrayList.removeAt(index)
                notifyItemRemoved(index)
                // For example, with three rows, deleting one reports 2.
                onItemClick!!.onSpecificItemDelete(translationsArrayList.size)
            }
        }
    }
}
