/*
 * Builds a dimmed dialog with a transparent background around a star rating bar. The bar's
 * listener keeps selectedRating and switches the face image, texts, submit label and feedback
 * field for each rating band. The submit handler reads that same field to choose between the
 * rating flow and sending feedback. It stores true or false under rate_us_db_key in PrefStore
 * depending on the path taken. A separate thanks button dismisses the dialog and then runs
 * exitCallback. Each time the dialog is shown, the bar is set again and the feedback text is
 * cleared.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.RatingDialogLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.feedback
import com.ixnevio.voicetyping.voicetexttranslator.utils.getWindowWidth
import com.ixnevio.voicetyping.voicetexttranslator.utils.rateUs
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast

/**
 * Star rating prompt. Only a rating above 4 goes to the store rating flow; lower ratings must
 * include written feedback before submitting.
 */
class RatingDialog(
    context: Context,
    private val dataStoreDb: PrefStore,
) : Dialog(context) {
    private lateinit var binding: RatingDialogLayoutBinding
    /**
     * Set by the owner; it runs only from the thanks button, after dismiss, and is skipped when
     * null.
     */
    var exitCallback: (() -> Unit)? = null
    /**
     * Starts at 0 and is changed only by the rating listener; submit reads it, so a submit before
     * any rating change sees 0.
     */
    private var selectedRating: Float = 0f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(context.getWindowWidth(0.9f), ViewGroup.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // dimAmount only takes effect because FLAG_DIM_BEHIND was added on the line above.
            attributes?.dimAmount = 0.8f
            attributes?.windowAnimations = android.R.style.Animation_Dialog
        }

        setCancelable(true)
        binding.simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
            selectedRating = rating
            binding.apply {
                when {
                    // A zero rating disables submit and hides the field; btnSubmit.text is left as
                    // the previous band set it.
                    selectedRating <= 0f -> {
                        btnSubmit.isEnabled = false
                        ivTop.setImageResource(R.drawable.ic_rate4)
                        txtTop.visibility = View.GONE
                        txt2.text = context.getString(R.string.we_work_hard)
                        editText.visibility = View.GONE
                    }
                    // The bands run (0,1], (1,2] and (2,3]; all three ask for feedback and differ
                    // only in the image, e.g. 1.5 fails <= 1f and lands in the <= 2f branch.
                    selectedRating <= 1f -> {
                        btnSubmit.isEnabled = true
                        ivTop.setImageResource(R.drawable.ic_rate1)
                        txtTop.visibility = View.VISIBLE
                        txtTop.text = context.getString(R.string.oh_no)
                        txt2.text = context.getString(R.string.please_give_us_feedback)
                        btnSubmit.text = context.getString(R.string.feedback)
                        editText.visibility = View.VISIBLE
                    }

                    selectedRating <= 2f -> {
                        btnSubmit.isEnabled = true
                        ivTop.setImageResource(R.drawable.ic_rate2)
                        txtTop.visibility = View.VISIBLE
                        txtTop.text = context.getString(R.string.oh_no)
                        txt2.text = context.getString(R.string.please_give_us_feedback)
                        btnSubmit.text = context.getString(R.string.feedback)
                        editText.visibility = View.VISIBLE
                    }

                    selectedRating <= 3f -> {
                        btnSubmit.isEnabled = true
                        ivTop.setImageResource(R.drawable.ic_rate3)
                        txtTop.visibility = View.VISIBLE
                        txtTop.text = context.getString(R.string.oh_no)
                        txt2.text = context.getString(R.string.please_give_us_feedback)
                        btnSubmit.text = context.getString(R.string.feedback)
                        editText.visibility = View.VISIBLE
                    }

                    // Up to 4 the text is positive but the field stays visible, and submit still
                    // requires feedback because only ratings above 4 skip it.
                    selectedRating <= 4f -> {
                        btnSubmit.isEnabled = true
                        ivTop.setImageResource(R.drawable.ic_rate4)
                        txtTop.visibility = View.VISIBLE
                        txtTop.text = context.getString(R.string.we_like_you_too)
                        txt2.text = context.getString(R.string.thanks_for_feedback)
                        btnSubmit.text = context.getString(R.string.feedback)
                        editText.visibility = View.VISIBLE
                    }

                    else -> {
                        btnSubmit.isEnabled = true
                        ivTop.setImageResource(R.drawable.ic_rate5)
                        txtTop.visibility = View.VISIBLE
                        txtTop.text = context.getString(R.string.we_like_you_too)
                        txt2.text = context.getString(R.string.thanks_for_feedback)
                        btnSubmit.text = context.getString(R.string.rate_us)
                        editText.visibility = View.GONE
                    }
                }
            }
        }

        setOnShowListener {
            // Sets the bar on every show and clears old feedback, so a reopened dialog does not
            // reuse the last entry.
            binding.simpleRatingBar.setRating(8f)
            binding.editText.text.clear()
        }
        binding.btnSubmit.setOnClickListener {
            if (selectedRating > 4) {
                dataStoreDb.saveBoolean("rate_us_db_key", true)
                context.rateUs()
                this.dismiss()
            } else {
                // Any non-empty text passes, including text made only of spaces.
                if (binding.editText.text.isNotEmpty()) {
                    dataStoreDb.saveBoolean("rate_us_db_key", false)
                    // toInt truncates the rating, so 3.5 is sent as 3.
                    context.feedback(binding.editText.text.toString(), selectedRating.toInt())
                    this.dismiss()
                } else {
                    context.showToast(context.getString(R.string.enter_feedback))
                }
            }
            if (selectedRating == 0f) {
                context.showToast(context.getString(R.string.enter_feedback))
            }
        }
        // Dismiss runs before the callback, so the callback acts with the dialog already closing.
        binding.btnThanks.setOnClickListener {
            this@RatingDialog.dismiss()
            exitCallback?.invoke()
        }
    }

}
