/*
 * Top-level extension functions and shared state used across the app: toasts, clipboard and share
 * intents, permission and connectivity checks, copies from content URIs into the cache directory,
 * ML Kit translation model download and deletion, and several dialogs. Three file-level slots hold
 * state between calls: toast, the loading dialog in dialog, and the model download dialog in
 * modelLoadingDialog. A caller shows modelLoadingDialog with showModelLoadingDialog before calling
 * downloadModelIfNeeded; that function's offline, unsupported-language and connection-lost paths
 * dismiss it. showPremiumBuyDialog chains internet check, loading dialog, rewarded ad load and ad
 * display, and logs an analytics event at each step.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.getTextTranslationRewardAdId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadRewardsAds
import com.ixnevio.voicetyping.voicetexttranslator.ads.showRewardsAds
import com.ixnevio.voicetyping.voicetexttranslator.databinding.DialogSubcriptionBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.EnablePermissionDialogBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ModelDownloadLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ModelDownloadNotAvailableLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.PremiumBuyDialogBinding
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

var onItemClickNew: ((String, Int) -> Unit)? = null

private const val singleQuote = "'"
private const val doubleQuote = "\""
/**
 * Character class of punctuation used by hasSpecialOrDigits; the trailing - is literal and the
 * brackets are escaped, and find() needs only one match anywhere in the string.
 */
private val special: Pattern = Pattern.compile("[!@#$%&*()_+=|<>?{}/;:.,'\"\\[\\]~-]")
private val digits: Pattern = Pattern.compile("[0-9]")
/**
 * Last toast shown through showToast, kept so the next call can cancel it instead of queueing
 * behind it.
 */
private var toast: Toast? = null
/**
 * The one loading dialog shared by showLoadingDialog and dismissLoadingDialog;
 * showSubscriptionDialog declares its own local dialog, so it never touches this slot.
 */
var dialog: Dialog? = null
/**
 * Set by showModelLoadingDialog and dismissed through dismissModelLoadingDialog, which
 * downloadModelIfNeeded calls on its failure and offline paths.
 */
var modelLoadingDialog: Dialog? = null

/**
 * Must be inline so that T can be reified and T::class.java resolved at each call site.
 */
inline fun <reified T : Activity> Activity.openActivity() =
        startActivity(Intent(this, T::class.java))

/**
 * Unlike the Activity overload, T has no bound here, so any class compiles.
 */
inline fun <reified T> Context.openActivity() = startActivity(Intent(this, T::class.java))

/**
 * Any exception, such as no app handling the URL, is only logged, so the caller gets no signal
 * that nothing opened.
 */
fun Context.openUrl(url: String) {
    try {
        val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    } catch (e: Exception) {
        Log.d("TESTING", "openUrl exception: ${e.message}")
    }
}

/**
 * Logs at error level, not debug, under the given tag.
 */
fun String.log(tag: String = "TESTING") {
    Log.e(tag, this)
}

fun log(message: String) {
    Log.e("TESTING", message)
}


/**
 * Cancelling first means rapid calls replace the visible toast rather than queue one after
 * another.
 */
fun Context.showToast(msg: String) {
    toast?.cancel()
    toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    toast?.show()
}

fun cancelToast() {
    toast?.cancel()
}

/**
 * Inside apply the receiver is the ClipboardManager, but showToast and getString resolve to the
 * outer Context.
 */
fun Context.copyText(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        setPrimaryClip(ClipData.newPlainText("Copied Text", text))
        showToast(getString(R.string.textCopied))
    }
}

/**
 * createChooser makes the system show the app picker each time instead of reusing a default
 * handler.
 */
fun Context.shareText(text: String) {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(sharingIntent, "Share via:"))
}

/**
 * Applies both the compat insets controller and the deprecated visibility flags; only navigation
 * bars are hidden, and a swipe shows them transiently. Any exception is swallowed and the bars
 * stay as they were.
 */
fun Window.hideSystemUI() {
    try {
        val windowInsetsController = WindowCompat.getInsetsController(this, decorView)
        windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    } catch (e: Exception) {
    }
}


/**
 * S_V2 is API 32; from API 33 broad storage reads are split into media permissions, so audio
 * access is checked with READ_MEDIA_AUDIO instead.
 */
fun Context.checkStoragePermission(): Boolean {
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

}

fun View.hideKeyboard() {
    // The safe cast makes this a no-op when the service is not an InputMethodManager.
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun afterDelay(delayMillis: Long, task: () -> Unit) {
    // The no-argument Handler binds to the calling thread's Looper, so this must be called from a
    // thread that has one, normally the main thread; the task also runs on that thread.
    Handler().postDelayed({
        task.invoke()
    }, delayMillis)
}

/**
 * Reports whether a usable transport exists, not whether the internet is actually reachable.
 */
fun Context.isInternetConnected(): Boolean {
    var result = false
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Above Q, meaning API 30 and up, the active network's capabilities decide: cellular, Wi-Fi or
    // Ethernet gives true, any other transport or no active network (null capabilities) gives
    // false.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    } else {
        // API 29 and below fall back to the deprecated NetworkInfo; a null value, meaning no
        // active network, gives false.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return networkInfo != null && networkInfo.isConnected
    }
    return result
}

fun View.rotate180(duration: Long = 150L) {
    // Posting defers the read of rotation until after pending layout work. The toggle is exact: 0
    // goes to 180, any other value, for example 90 mid-animation, animates back to 0.
    post {
        val newRotation = if (rotation == 0f) 180f else 0f
        ObjectAnimator.ofFloat(this, "rotation", rotation, newRotation)
                .setDuration(duration)
                .start()
    }
}

/**
 * The name is the current epoch millisecond, so two calls in the same millisecond with the same
 * extension return the same file; createNewFile runs only when it is absent.
 */
fun Context.getTempFile(strExtension: String = "png"): File {
    val tempFile =
            File(
                    cacheDir.absolutePath,
                    "${Calendar.getInstance().timeInMillis}.$strExtension"
            )
    if (tempFile.exists().not()) {
        tempFile.createNewFile()
    }
    return tempFile
}

/**
 * Opens the store page for this package; when no app handles the market scheme the exception is
 * swallowed and nothing happens.
 */
fun Context.rateUs() {
    val uri =
            Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: Exception) {
    }
}

fun Context.feedback(text: String, rating: Int) {
    val emailsAdmin = arrayOf(getString(R.string.feedbackEmail))
    val emailCc = arrayOf("")

    // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
    emailSelectorIntent.data = Uri.parse("mailto:")
    emailSelectorIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
    emailSelectorIntent.putExtra(Intent.EXTRA_CC, emailCc)
    emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    // Example: rating 4 and text "ok" give the body "Rating: 4/5" then a newline and "feedback:
    // ok".
    emailSelectorIntent.putExtra(Intent.EXTRA_TEXT, "Rating: $rating/5" + "\n" + "feedback: $text")
    try {
        startActivity(Intent.createChooser(emailSelectorIntent, "Send mail..."))
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Scales the screen width in pixels and truncates: 1080 px at 0.9 gives 972.
 */
fun Context.getWindowWidth(percent: Float = 1.0f): Int {
    return (resources.displayMetrics.widthPixels * percent).toInt()
}

fun Context.checkCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Copies through a 4 KiB buffer until read returns -1. The output file is closed by use, but this
 * stream is not closed here, so the caller owns it. complete runs only after a full copy and
 * flush; any I/O exception propagates and skips it.
 */
fun InputStream.copyFiles(file: File, complete: () -> Unit) {
    FileOutputStream(file).use { output ->
        val buffer = ByteArray(4 * 1024)
        var read: Int
        while (this.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
        output.flush()
        complete.invoke()
    }
}

/**
 * Same truncation as getWindowWidth: 2400 px at 0.5 gives 1200.
 */
fun Context.getWindowHeight(percent: Float = 1.0f): Int {
    return (resources.displayMetrics.heightPixels * percent).toInt()
}

/**
 * Truncates toward zero: 10.5 dp at density 1.5 is 15.75 and returns 15.
 */
fun Context.dpToPixels(dp: Float): Int {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
    ).toInt()
}

/**
 * Blocks repeat taps for duration milliseconds; the posted runnable restores clickability
 * afterwards.
 */
fun View.delayClickable(duration: Long = 2000) {
    isClickable = false
    this.postDelayed(
            {
                isClickable = true
            },
            duration
    )
}

/**
 * The name is trimmed and lower-cased before lookup, so " French " looks for a drawable named
 * french; getIdentifier returns 0 when none exists, which becomes null.
 */
fun Context.getLanguageFlag(name: String): Int? {
    return try {
        val assetName = name.trim().lowercase(Locale.ROOT)
        val resourceId =
                resources.getIdentifier(assetName, "drawable", packageName)
        if (resourceId == 0) null else resourceId
    } catch (e: Exception) {
        "getLanguageFlag exception: ${e.message}".log()
        null
    }
}

/**
 * Only the part before the first hyphen is compared, so "zh-CN" is checked as "zh"; returns true
 * on the first match, and an empty string matches nothing and gives false.
 */
fun checkLanguageIsAvailable(language: String): Boolean {
    for (i in ArrayList<String>(TranslateLanguage.getAllLanguages()).indices) {
        if (ArrayList<String>(TranslateLanguage.getAllLanguages())[i] == language.substringBefore("-")) {
            Log.d("lang1", ArrayList<String>(TranslateLanguage.getAllLanguages())[i])
            Log.d("lang1", language.substringBefore("-"))
            return true
        }
    }
    return false
}

/**
 * Downloads the ML Kit model for a language pair and reports through complete.
 */
fun Context.downloadModelIfNeeded(
        sourceLanguage: String,
        targetLanguage: String,
        complete: (success: Boolean) -> Unit
) {
    // The offline and unsupported-language branches only dismiss the model dialog and show a
    // message; complete is not invoked on them.
    if (isInternetConnected()) {
        if (checkLanguageIsAvailable(sourceLanguage) && checkLanguageIsAvailable(targetLanguage)) {
            // Codes are trimmed at the hyphen as in checkLanguageIsAvailable, so "en-US" becomes
            // "en".
            val options =
                    TranslatorOptions.Builder()
                            .setSourceLanguage(sourceLanguage.substringBefore("-"))
                            .setTargetLanguage(targetLanguage.substringBefore("-"))
                            .build()

            val languageTranslator = Translation.getClient(options)

            val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCallback: ConnectivityManager.NetworkCallback =
                    object : ConnectivityManager.NetworkCallback() {

                        // Fires for any network matching the request that goes away, even if
                        // another one stays up.
                        override fun onLost(network: Network) {
                            // Internet connectivity lost
                            super.onLost(network)
                            dismissModelLoadingDialog()
                            // Perform actions for internet disconnection
                            showToast("Internet Disconnected. Download Canceled.")
                            languageTranslator.close()
                            complete(false)
                            // Unregister the callback
                            connectivityManager.unregisterNetworkCallback(this)
                        }
                    }

            val networkRequest = NetworkRequest.Builder().addCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
            ).build()

            // Registered before the download starts, so a connection drop during the download
            // dismisses the loading dialog, closes the translator and reports false. Either
            // download listener unregisters it again.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            // The task succeeds at once when the model is already on the device. The translator
            // client is used only for this download, so it is closed in both listeners.
            languageTranslator.downloadModelIfNeeded()
                    .addOnSuccessListener {
                        complete(true)
                        languageTranslator.close()
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    }
                    .addOnFailureListener {
                        complete(false)
                        // this here is the outer Context, since the listener lambda has no
                        // receiver of its own.
                        showModelNotAvailableDialog(this)
                        Log.d("TextTranslationModel", it.toString())
                        Log.d("TextTranslationModel", it.message.toString())
                        languageTranslator.close()
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    }
        } else {
            dismissModelLoadingDialog()
            showModelNotAvailableDialog(this)
        }
    } else {
        dismissModelLoadingDialog()
        showToast("Please Check your Internet Connection")
    }
}

/**
 * Deletes only the model for the code before the hyphen; the result arrives asynchronously through
 * complete.
 */
fun Context.deleteModel(context: Context, sourceLanguage: String, complete: (isSuccessful: Boolean) -> Unit) {
    val modelManager = RemoteModelManager.getInstance()
    val model = TranslateRemoteModel.Builder(sourceLanguage.substringBefore("-")).build()
    val task = modelManager.deleteDownloadedModel(model)
    task.addOnSuccessListener {
        complete(true)
    }.addOnFailureListener {
        complete(false)
    }
}

/**
 * True when the string contains any character of special, any ASCII digit, or any character whose
 * Character.getType is SURROGATE or OTHER_SYMBOL. An empty string gives false, since no
 * matcher finds anything and any on an empty list is false. Example: "hello" is false, "hello2" is
 * true.
 */
fun String.hasSpecialOrDigits() = special.matcher(this).find() || digits.matcher(this).find() || kotlin.run {
    this.toCharArray().map { Character.getType(it).toByte() }.any {
        it == Character.SURROGATE || it == Character.OTHER_SYMBOL
    }
}

/**
 * Falls back to the current epoch millisecond as a name. An empty cursor skips moveToFirst, so
 * getString throws; a missing DISPLAY_NAME column also throws. Both are caught and the fallback
 * stays.
 */
fun Context.getFileNameByUri(uri: Uri): String {
    var fileName: String = System.currentTimeMillis().toString()
    try {
        val returnCursor = contentResolver.query(uri, null, null, null, null)
        if (returnCursor != null) {

            if (returnCursor.count > 0) {
                returnCursor.moveToFirst()
            }
            fileName = returnCursor.getString(
                    returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            )
            returnCursor.close()
        }
    } catch (e: Exception) {
    }
    return fileName
}

fun Context.copyUriToTempFile(
        uri: Uri,
        onDone: ((inputFilePath: String) -> Unit)? = null
) {
    // Runs on the IO dispatcher, so onDone is also called off the main thread; callers must switch
    // threads before touching views. The empty exception handler swallows every failure.
    MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {

        val baseDir = this@copyUriToTempFile.cacheDir
        // File(...).name keeps only the last path segment of the display name, dropping any
        // directory parts.
        var file = File(baseDir.toString(), File(getFileNameByUri(uri)).name)
        // The separator suffix stops a sibling such as cache2 from passing the prefix test, and a
        // name like .. resolves to the parent and fails it, giving a timestamp name instead.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            file = File(baseDir.toString(), System.currentTimeMillis().toString())
        }

        // An existing file with the same name is reused; FileOutputStream in copyFiles truncates
        // it before writing.
        file.createNewFile()

        // When openInputStream yields null or the file can't be created or read, onDone is never
        // invoked.
        contentResolver?.openInputStream(uri)?.use { inputStream ->
            inputStream.copyFiles(file) {
                onDone?.invoke(file.path)
            }
        }
    }
}

fun Context.showLoadingDialog() {
    // Dismissing first keeps a single tracked loading dialog, since the slot is overwritten next.
    dismissLoadingDialog()
    dialog = Dialog(this)
    dialog?.apply {
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.audioloading_dialog)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    // show() can throw when the context's activity is no longer valid; that is swallowed and the
    // dialog stays in the slot unshown.
    try {
        if (dialog?.isShowing != true) {
            dialog?.show()
        }
    } catch (e: Exception) {
    }
}

fun Context.dismissLoadingDialog() {
    try {
        // The slot is cleared only when the dialog was showing; a dialog that never showed stays
        // referenced until the next showLoadingDialog replaces it.
        dialog.let {
            if (it?.isShowing == true) {
                it.dismiss()
                dialog = null
            }
        }
    } catch (e: Exception) {
    }
}

fun Context.dismissModelLoadingDialog() {
    // Does nothing unless the context is an Activity that is neither finishing nor destroyed; the
    // slot is never cleared here.
    if (modelLoadingDialog?.isShowing == true && this is Activity) {
        if (!isFinishing && !isDestroyed) {
            modelLoadingDialog?.dismiss()
        }
    }
}

/**
 * Writes only to Logcat, at error level, under the tag remote by default.
 */
fun String.logRemote(tag: String = "remote") {
    Log.e(tag, this)
}

fun Context.shareApplication() {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Application")
    shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_name) + "\n" + " https://play.google.com/store/apps/details?id=" + packageName
    )
    startActivity(Intent.createChooser(shareIntent, "Share via"))
}

/**
 * Copies the audio into the cache under a timestamped name that always ends in .mp3, whatever the
 * source format. When openInputStream returns null nothing is written, yet the path is still
 * returned; null comes back only on an exception.
 */
fun Context.getPathFromAudioUri(uri: Uri): String? {
    return try {
        val fileName =
                "selected_audio_${System.currentTimeMillis()}.mp3"
        val outputFile =
                File(cacheDir, fileName)

        contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }
        outputFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        "launchGallery: Error getPathFromAudioUri: ${e.message}".log()
        null
    }
}

/**
 * Delegates entirely to SharedPreferenceData with this context.
 */
fun Context.isSubscribed(): Boolean {
    return SharedPreferenceData.getBoolean(this)
}

fun Context.checkNotificationPermission(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33; below that it is reported as
    // granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

fun Context.checkNotificationRationalePermission(
        activity: Activity,
        permission: String
): Boolean {
    // Below API 33 this returns true, so callers treat the rationale as needed. From 33 on, the
    // platform returns false both before the first request and after a permanent denial.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
        )
    } else {
        true
    }

}

fun Context.showEnablePermissionDialog(title: String, description: String) {

    // The lazy binding is inflated on first access, which is setContentView.
    val binding by lazy { EnablePermissionDialogBinding.inflate(LayoutInflater.from(this)) }
    val dialog = Dialog(this)
    dialog.setContentView(binding.root)
    dialog.setCancelable(true)

    val window = dialog.window
    window?.setBackgroundDrawable(
            ColorDrawable(
                    Color.TRANSPARENT
            )
    )

    // Set the dialog width wider
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    dialog.show()

    binding.permissionTitle.text = title

    binding.description.text = description

    // Opens this package's system details page, where the user can grant the permission by hand.
    binding.settings.setOnClickListener {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)

    }

    binding.cancel.setOnClickListener {
        dialog.dismiss()
    }


}

/**
 * Each call builds a new Dialog and overwrites the slot, so dismissModelLoadingDialog only reaches
 * the most recent one. A fresh dialog is never showing, so the show branch always runs, and it is
 * not cancelable, so only code can close it.
 */
fun Context.showModelLoadingDialog(context: Context) {

    var binding = ModelDownloadLayoutBinding.inflate(LayoutInflater.from(context))

    modelLoadingDialog = Dialog(context)

    modelLoadingDialog?.apply {
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    if (modelLoadingDialog?.isShowing != true) {
        modelLoadingDialog!!.show()

        modelLoadingDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

/**
 * Not cancelable and not kept in any slot; only the OK button dismisses it.
 */
fun Context.showModelNotAvailableDialog(context: Context) {

    val binding = ModelDownloadNotAvailableLayoutBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context)

    dialog.setCancelable(false)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    if (dialog.isShowing != true) {
        dialog.show()
    }

    binding.ok.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * The get-pro button opens PremiumActivity. The watch-ad button checks connectivity, shows the
 * shared loading dialog, loads a rewarded ad and, once loaded, dismisses the loading dialog and
 * shows it. onDone is passed as the first callback to showRewardsAds; load and show failures call
 * onError and dismiss the loading dialog. Offline, only a toast appears and neither callback runs.
 */
fun Context.showPremiumBuyDialog(
        activity: Activity,
        onDone: (() -> Unit)?,
        onError: ((String) -> Unit)?
) {
    val binding: PremiumBuyDialogBinding by lazy {
        PremiumBuyDialogBinding.inflate(activity.layoutInflater)
    }
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setCancelable(true)
    dialog.show()
    FirebaseEventLogger.logEvent("premium_dialog_shown", null)

    binding.getPro.setOnClickListener {
        FirebaseEventLogger.logEvent("premium_get_pro_clicked", null)
        dialog.dismiss()
        activity.openActivity<PremiumActivity>()
    }

    binding.watchAd.setOnClickListener {
        FirebaseEventLogger.logEvent("premium_watch_ad_clicked", null)
        dialog.dismiss()
        if (isInternetConnected()) {
            showLoadingDialog()
            loadRewardsAds(getTextTranslationRewardAdId(), 1, {
                FirebaseEventLogger.logEvent("rewarded_ad_loaded", null)
                dismissLoadingDialog()
                showRewardsAds(activity, {
                    FirebaseEventLogger.logEvent("rewarded_ad_shown", null)
                    onDone?.invoke()
                }, {
                    FirebaseEventLogger.logEvent("rewarded_ad_failed_to_show", null)
                    onError?.invoke("Error While Showing Ads")
                    dismissLoadingDialog()
                })
            }, { error ->
                FirebaseEventLogger.logEvent("rewarded_ad_failed_to_load", mapOf("error" to error))
                onError?.invoke(error)
                dismissLoadingDialog()
            })
        } else {
            FirebaseEventLogger.logEvent("no_internet_for_rewarded_ad", null)
            showToast("Please Check your Internet Connection")
        }
    }
}

fun Context.showSubscriptionDialog(activity: Activity) {


    // The local dialog declared below shadows the file-level dialog slot, so the shared loading
    // dialog is untouched.
    val binding: DialogSubcriptionBinding by lazy {
        DialogSubcriptionBinding.inflate(activity.layoutInflater)
    }
    var dialog = Dialog(activity)
    dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog!!.setCancelable(false)
    dialog!!.setContentView(binding.root)
    // Transparent background, full width, dimmed behind
    dialog.window?.let {
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // FLAG_DIM_BEHIND with dimAmount 0.8 darkens the screen behind the dialog to 80 percent.
        it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        it.attributes?.let {
            it.dimAmount = 0.8f
        }
        it.attributes?.let {
            it.windowAnimations = android.R.style.Animation_Dialog
        }
    }
    // Not cancelable, so back presses and outside taps are ignored; only removeNow, which also
    // opens PremiumActivity, or close dismisses it.
    dialog.setCancelable(false);
    dialog.show();
    binding.removeNow.setOnClickListener {
        dialog.dismiss()
        activity.openActivity<PremiumActivity>()

    }
    binding.close.setOnClickListener {
        dialog.dismiss()
    }


}

var subscriptionResumeValue = 1
var openAppNewValue = 1
