/*
 * Displays subscription packages as a single-choice list. updateList replaces the data and
 * redraws. Each bind fills the texts and then styles the row as selected or unselected by
 * comparing its position with selectedPosition. A tap moves the selection, reports the position to
 * onPackageSubscribed and redraws every row.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.CustomSubscriptionPackageBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.SubscriptionPackageModel

import java.util.ArrayList

class PackageAdapter(val context: Context, val onPackageSubscribed: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first package is highlighted before any tap.
     */
    private var selectedPosition = 0
    private var list: List<SubscriptionPackageModel> = ArrayList()

    inner class VH(val binding: CustomSubscriptionPackageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(m: SubscriptionPackageModel) {
            binding.weekly.text = m.packageName
            binding.PriceTV.text = m.packagePrice
            binding.PackageValidityTV.text = "/ " + m.packageValidity
            binding.subText.text = m.packageDescription
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every position gets its own view type, so a holder is never recycled into a different
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomSubscriptionPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(list[position])
        if (selectedPosition == position) {
            holder.binding.constraintMain.setBackgroundResource(R.drawable.bg_subscription)
            holder.binding.packageSelection.setImageResource(R.drawable.selected_premium_sub)
        } else {
            holder.binding.constraintMain.setBackgroundResource(R.drawable.bg_subscription_un_selected)
            holder.binding.packageSelection.setImageResource(R.drawable.unselected_premium_sub)
        }
        holder.itemView.setOnClickListener {
            // The selection uses the holder's current adapter position, while the callback
            // receives the position captured at bind time.
            selectedPosition = holder.getAdapterPosition()
            onPackageSubscribed.invoke(position)
            // A full redraw is needed so the previously highlighted row switches back to the
            // unselected style.
            notifyDataSetChanged()
        }

    }

    /**
     * Replaces the list reference without resetting selectedPosition, so the same index stays
     * selected in the new list.
     */
    fun updateList(subscriptionList: List<SubscriptionPackageModel>) {
        list = subscriptionList
        notifyDataSetChanged()
    }
}
