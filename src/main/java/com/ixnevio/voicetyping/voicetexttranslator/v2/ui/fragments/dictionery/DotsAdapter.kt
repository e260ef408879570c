/*
 * Draws a row of size dots. The dot at selected_pos is tinted blue and the rest white. Tapping a
 * dot reports its position through changePosition and moves the highlight there.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.dictionery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import com.ixnevio.voicetyping.voicetexttranslator.R

class DotsAdapter(val size: Int, var selected_pos: Int, val mContext: Context,val changePosition: (position: Int) -> Unit) :
    androidx.recyclerview.widget.RecyclerView.Adapter<DotsAdapter.MyView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.dots_adapter_item, parent, false)
        return MyView(view)
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // Both colours are set in bindData because recycled views keep their previous tint.
        holder.bindData(selected_pos, position)
        holder.itemView.setOnClickListener {
            // The callback runs before selected_pos changes. notifyDataSetChanged then rebinds
            // every dot. With three dots and selection 0, tapping dot 2 makes dot 2 blue and dot 0
            // white.
            changePosition(position)
            selected_pos=position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return size

    }

    inner class MyView(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        fun bindData(selectedPos: Int, position: Int) {
            // Equality with the current selection is the only test, so a selected_pos outside 0
            // until size leaves every dot white.
            if (selectedPos == position) {
                itemView.findViewById<RoundedImageView>(R.id.dot_img)
                    .setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.blue
                        )
                    )
            }else{
                itemView.findViewById<RoundedImageView>(R.id.dot_img)
                    .setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
            }

        }

    }
}
