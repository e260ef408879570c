/*
 * Fills the language picker inside LanguageBottomSheet from a list of DownloadLanguageModel.
 * Selection state lives in LanguageBottomSheet's static fields, and isInput decides whether a row
 * is compared against, and a tap writes to, the input or the output name and code. A tap updates
 * those fields, calls the sheet's onItemClick and onItemClickForOCR callbacks, redraws all rows
 * and dismisses the sheet. filterList and updateList each swap in a new list and redraw
 * everything.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnevio.voicetyping.voicetexttranslator.databinding.LanguageSelectionLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects

class LanguageSelectionAdapter(
    private val bottomSheet: LanguageBottomSheet,
    val voiceViewModel: VoiceViewModel
) : RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until filterList or updateList supplies a list.
     */
    private var languageList: List<DownloadLanguageModel> = ArrayList()

    inner class LanguageSelectionViewHolder(var binding: LanguageSelectionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: LanguageSelectionViewHolder, position: Int
    ) {
        holder.binding.name.text = languageList[position].languageName
        // The selected row is found by languageName, not by code: it is the row whose name equals
        // the stored input name when isInput is true, or the stored output name otherwise.
        if (LanguageBottomSheet.isInput) {
            if (LanguageBottomSheet.inputText == languageList[position].languageName) {
                holder.binding.iconSelected.visibility = View.VISIBLE
                holder.binding.mainLayout.setBackgroundColor(Color.parseColor("#F4F4F4"))
            } else {
                holder.binding.iconSelected.visibility = View.GONE
                holder.binding.mainLayout.setBackgroundColor(Color.TRANSPARENT)

            }
        } else if (LanguageBottomSheet.outputText == languageList[position].languageName) {
            holder.binding.mainLayout.setBackgroundColor(Color.parseColor("#F4F4F4"))
            holder.binding.iconSelected.visibility = View.VISIBLE
        } else {
            holder.binding.iconSelected.visibility = View.GONE
            holder.binding.mainLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // The download icon appears only on the text screen and only for languages whose
        // isDownload is false.
        if (GlobalObjects.isTextScreen) {
            if (languageList[position].isDownload.not()) {
                holder.binding.downloadIcon.visibility = View.VISIBLE
            } else {
                holder.binding.downloadIcon.visibility = View.GONE
            }
        } else {
            holder.binding.downloadIcon.visibility = View.GONE
        }

        // The list is read at the position captured at bind time, while both callbacks receive
        // holder.adapterPosition as it is at tap time.
        holder.itemView.setOnClickListener {
            if (LanguageBottomSheet.isInput) {
                LanguageBottomSheet.inputText = languageList[position].languageName
                LanguageBottomSheet.inputCode = languageList[position].languageCode
            } else {
                LanguageBottomSheet.outputText = languageList[position].languageName
                LanguageBottomSheet.outputCode = languageList[position].languageCode


            }

            // Each callback is called only if it is set, and receives the chosen name and
            // position.
            LanguageBottomSheet.onItemClick?.invoke(
                languageList[position].languageName, holder.adapterPosition
            )
            LanguageBottomSheet.onItemClickForOCR?.invoke(
                languageList[position].languageName, holder.adapterPosition
            )

            // Redraws all rows so the highlight moves to the new choice before the sheet closes.
            notifyDataSetChanged()
            bottomSheet.dismiss()
        }

    }

    /**
     * Keeps a reference to the passed list rather than a copy, so changes the caller makes later
     * appear on the next bind.
     */
    fun filterList(filteredList: ArrayList<DownloadLanguageModel>) {
        languageList = filteredList
        notifyDataSetChanged()
    }

    fun updateList(list: ArrayList<DownloadLanguageModel>) {
        languageList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageSelectionViewHolder {
        return LanguageSelectionViewHolder(
            LanguageSelectionLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return languageList.size
    }
}
