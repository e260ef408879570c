/*
 * Base activity that subclasses extend to get shared helpers for navigation, sharing, keyboard
 * hiding, a progress dialog, a rating dialog and purchase flow. onCreate stores the context and
 * builds the progress dialog, and onDestroy dismisses it before releasing the executor that runs
 * UI work on the main thread. Results from started activities pass through a callback list: the
 * startActivityForResult overload adds entries, and onActivityResult removes and runs them.
 * onResume posts the subscription state into isPaidApp. A counter shared by every instance decides
 * when an interstitial ad is shown.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.AppConstants
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs.RatingDialog
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.Executor
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.showToast

import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : AppCompatActivity() ,View.OnClickListener{
    protected lateinit var mContext: Context
    var myProgressDialog: Dialog? = null
    var tvLoadingMsg: TextView? = null

    /**
     * Uses the runtime subclass name, so a subclass named Foo logs under "TAG_IS Foo".
     */
    protected val TAG = "TAG_IS ${this.javaClass.simpleName}"
    private val lifeCycleLog = "lifeCycleLog"
    protected val executor = Executor()
    val isPaidApp = MutableLiveData<Boolean>()


    /**
     * Each entry pairs a request code with the callback that onActivityResult runs once for a
     * matching result.
     */
    private val onActivityResultCallbacks = mutableListOf<Pair<Int, (Int, Int, Intent?) -> Unit>>()
    /**
     * Resolved lazily through Koin the first time it is read.
     */
    val billingViewModel: ViewModelPremium by viewModel()

    companion object {
        private var adCounterIndex = 0
    }

    // Shows an interstitial on every second call
    fun showIndexInterstitial() {
        // The counter sits in the companion object, so calls from different activities add to the
        // same count. A call in one activity followed by a call in another shows the ad in the
        // second.
        adCounterIndex++
        if (adCounterIndex == 2) {
            adCounterIndex = 0
            (application as SpeakApp).interAd.showInterstitialAd(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before initProgressDialog, because the dialog builder reads mContext.
        // Reading it before onCreate would throw, since it is lateinit.
        mContext = this

        Log.d(lifeCycleLog, "onCreate: ")

        initProgressDialog()

    }

    override fun onResume() {
        super.onResume()

        // postValue hands the value to observers later on the main thread, so they see the state
        // from each resume and not only from creation.
        isPaidApp.postValue(isSubscribed())

        Log.i(lifeCycleLog, "onResume: ")
    }

    private fun initProgressDialog() {
        executor.runMain {


            val dialog = AlertDialog.Builder(mContext)
            dialog.setView(R.layout.progress)
            myProgressDialog = dialog.create()
            // Installs the dialog's content now, so the label can be found before the first show.
            myProgressDialog?.create()
            // Stays null if the layout has no view with this id, and showHideProgressDialog then
            // leaves the text alone.
            tvLoadingMsg = myProgressDialog?.findViewById(R.id.tvLoadingMsg)

        }
    }

    protected fun showHideProgressDialog(show: Boolean, updateMsg: String? = null) {
        try {
            executor.runMain {
                // The label changes only when it was found and updateMsg is non-null. Passing null
                // keeps the previous message.
                if (tvLoadingMsg != null) {
                    updateMsg?.let {
                        tvLoadingMsg?.text = updateMsg
                    }
                }
                if (show) {
                    myProgressDialog?.show()

                } else {
                    myProgressDialog?.dismiss()
                }

            }
        } catch (ex: Exception) {
            Log.e(TAG, "exception = ${ex.message}")
        }
    }

    override fun onDestroy() {
        Log.d(lifeCycleLog, "onDestroy: ")
        // Dismisses the dialog through the executor before release is called on it.
        showHideProgressDialog(false)

        executor.release()

        super.onDestroy()
    }



    fun openLink(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url) // missing 'http://' will cause crashed
        startActivity(i)
    }

    /**
     * With destroyThis true, this activity finishes after the next one starts, so Back does not
     * return to it.
     */
    fun openNextActivity(activityClass: Class<*>, destroyThis: Boolean = false) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        overridePendingTransition(
            R.anim.push_left_in, R.anim.push_left_out
        )

        if (destroyThis) {
            finish()
        }
    }

    fun openPreviousActivity(activityClass: Class<*>, destroyThis: Boolean = false) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        overridePendingTransition(
            R.anim.push_left_in, R.anim.push_left_out
        )
        if (destroyThis) {
            finish()
        }
    }

    fun openActivityFromBottom(activityClass: Class<*>, destroyThis: Boolean = false) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up, R.anim.slide_out_up)
        if (destroyThis) {
            finish()
        }
    }

    fun rateUS() {
        // Goes through openLink, which builds an ACTION_VIEW intent for the store scheme.
        val uri = Uri.parse("market://details?id=com.ixnevio.voicetyping.voicetexttranslator")
        openLink(uri.toString())
    }

    fun feedBack() {
        val intent = Intent(Intent.ACTION_SEND)
        val recipients = arrayOf(AppConstants.feedBackEmail)
        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)

        intent.type = "text/html"
        // Restricting the package limits the chooser to that one mail app.
        intent.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(intent, "Send mail"))
    }


    fun shareApplication() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, "Share Application")
        share.putExtra(
            Intent.EXTRA_TEXT, "${getString(R.string.app_name)}\n "
        + "https://play.google.com/store/apps/details?id=com.ixnevio.voicetyping.voicetexttranslator")
        startActivity(Intent.createChooser(share, "Share via"))
    }

    fun shareTextToOtherApps(text: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, "Share via"))
    }


    /**
     * Returns false here, and subclasses override it with their own check.
     */
    open fun isAppsKeyboardEnabled(): Boolean {
        return false
    }

    open fun enableIxneVio() {
        val imeManager = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        // Passes no callback, so no entry is added for request code 0.
        startActivityForResult(imeManager, 0)
    }

    open fun toast(message: String) {
        executor.runMain { Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show() }
    }

    open fun startActivityForResult(
            intent: Intent,
            requestCode: Int,
            callback: ((Int, Int, Intent?) -> Unit)? = null
    ) {
        // A null callback registers nothing, but the activity is still started.
        callback?.let {
            onActivityResultCallbacks.add(Pair(requestCode, it))
        }
        super.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val iterator = onActivityResultCallbacks.iterator()
        while (iterator.hasNext()) {
            val callbackPair = iterator.next()
            if (requestCode == callbackPair.first) {
                // The entry is removed before its callback runs, so a callback can register a new
                // entry for the same code without being matched again. Only the first entry for a
                // code is served. Two entries with code 23 are answered one per result, in the
                // order they were added.
                iterator.remove()
                callbackPair.second.invoke(requestCode, resultCode, data)
                break // Exit the loop after invoking the callback
            }
        }
    }

    override fun onClick(view: View) {
        Log.d(TAG, "onClick: clicked function perform by base activity \n clicked view =${view.id}")
        when(view.id){
            R.id.ivPurchase ->{
                // An unsubscribed user is sent to the purchase screen with a callback that does
                // nothing. A subscribed user only gets a toast.
                if (!isSubscribed()) {
                    gotoPurchaseScreen{}
                } else {
                    showToast("Already Purchase!")
                }
            }
            R.id.ivRateApp ->{
                showRatingDialog()
            }


            else ->{

            }
        }


    }

    protected fun showRatingDialog(){
        try {
            executor.runMain {
                val ratingDialog = RatingDialog(mContext) {
                    if (it) {
                        // When the dialog reports true, finishAffinity closes this activity and
                        // the ones below it in the task that share its affinity.
                        finishAffinity()
                    }
                }

                // The transparent window background lets the dialog layout's own shape show
                // instead of the default frame.
                ratingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                ratingDialog.show()
            }
        }catch (ex:Exception){
            Log.e(TAG, "showRatingDialog: ${ex.message}", )
        }
    }


    fun hideIxneVioFromWindow(view: View) {
        try {
            val ime = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            ime.hideSoftInputFromWindow(view.windowToken, 0)
        }catch (ex:Exception){
            Log.e(TAG, "exception came in fun hideIxneVioFromWindow: \n \n reason = ${ex.message}" )
        }
    }

    open fun hideKeyboard() {
        // Any view attached to the window gives the same token, so the translate button is used
        // when present. Otherwise the focused view is used, and if nothing has focus no hide
        // request is made.
        val imv = findViewById<ImageView>(R.id.translateButton)
        if (imv == null) {
            val view = this.currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                    findViewById<ImageView>(R.id.translateButton).windowToken,
                    0
            )
        }
    }

    fun gotoPurchaseScreen(doYourWorkNow: () -> Unit) {

        val intent = Intent(this, Subscription2Activity::class.java)
        // Request code 23 ties the result to this callback, which calls doYourWorkNow whatever
        // resultCode or data come back.
        startActivityForResult(intent, 23){ requestCode, resultCode, data ->
            doYourWorkNow.invoke()
        }
    }


}
