/*
 * Rating prompt dialog. The star bar stores a whole-star count in the shared selectedStars and
 * relabels the action button. That button then calls feedBack or rateUS on the BaseActivity host
 * before marking the app rated. The exit button reports true through exitApp, and the cross only
 * dismisses.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.showToast

class RatingDialog(
    val mContext: Context, val exitApp: (Boolean) -> Unit
) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rating_dialog)

        findViewById<TextView>(R.id.exit).setOnClickListener {
            exitApp.invoke(true)
            dismiss()
        }

        val playStore = findViewById<TextView>(R.id.playStore)

        playStore.setOnClickListener {
            // selectedStars is top-level, so its value carries over from earlier dialogs. It
            // starts at 5, so an untouched bar passes this check. The label, not the number, picks
            // the action, and mContext must be a BaseActivity for the cast.
            if (selectedStars!! > 0) {
                if (playStore.text == context.getString(R.string.feedback)) {
                    (mContext as BaseActivity).feedBack()
                } else {
                    (mContext as BaseActivity).rateUS()
                }
                SharedPrefUtils.setAppIsRated()
                dismiss()
            } else {
                mContext.showToast("Please rate app first")
            }

        }
        findViewById<View>(R.id.crossRating).setOnClickListener { dismiss() }
        findViewById<RatingBar>(R.id.ratebar)
            .setOnRatingBarChangeListener(object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, value: Float, fromUser: Boolean) {
                    // toInt truncates, but the label test uses the raw value. For example, 4.5
                    // stars stores 4 yet shows the continue label, which leads to rateUS.
                    selectedStars = value.toInt()
                    Log.d(TAG, "onRatingChanged: selectedStars= $selectedStars")
                    if (selectedStars!! > 0) {
                        playStore.setTextColor(ContextCompat.getColor(mContext,R.color.black))
                        if (value > 4) {
                            playStore.text = context.getString(R.string.id_continue)
                        } else {
                            playStore.text = context.getString(R.string.feedback)
                        }

                    }else{
                        // At zero stars only the colour changes, and the label keeps its last
                        // text.
                        playStore.setTextColor(ContextCompat.getColor(mContext,R.color.textStrokeColor))
                    }
                }
            })


    }


}
