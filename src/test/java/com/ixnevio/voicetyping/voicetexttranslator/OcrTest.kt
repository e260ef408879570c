/*
 * Drives the OCR flow through Robolectric by following the intents each screen starts and feeding
 * results back by hand. home prepares the process, subscription flag and network, then selects the
 * OCR tab, which starts the scanner for a result. startScanner, next and open pick up each started
 * intent and build the matching activity from it. scan plays the gallery pick and the crop screen
 * on images that png generates in the cache directory, and returnResult closes each step by
 * passing a finished screen's result to the screen that started it. Tests share the application,
 * LanguageBottomSheet's static callback and the latest toast, so each step must finish before the
 * next one reads them.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.CropImageActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.OcrResultActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.PermissionActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.ScannerActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J9/J18: OCR tab → scanner (gallery) → crop → tesseract → translation → result screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrTest {
    /**
     * Order matters: the subscription flag and the notification grant are set before HomeActivity
     * is built, so the tab selection at the end already sees them. A paid home then starts the
     * scanner for a result, and an unpaid one starts PremiumActivity.
     */
    private fun home(paid: Boolean): HomeActivity {
        AppRun.startProcess()
        SharedPreferenceData.putBoolean(AppRun.app, paid)
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppRun.online()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The condition is never true, so this call only lets queued startup work run before the
        // drain below.
        AppRun.runUntil(3) { false }
        // Empties the queue of activities home started during startup, so later reads see only
        // what the OCR tab starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_ocr
        return home
    }

    /**
     * Waits until [from] has started an activity for result and returns that intent; the !! fails
     * the test if the wait ends without one. The returned intent also serves as the request key
     * for receiveResult.
     */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        AppRun.runUntil { shadowOf(from).nextStartedActivityForResult?.intent?.also { next = it } != null }
        return next!!
    }

    /**
     * Checks that [intent] names [type] before building it, so a wrong route fails here rather
     * than later as a missing view.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * [request] must be the intent [from] started for result. Once [to] is finishing, the code and
     * data it set are delivered to [from] as if the system had returned them.
     */
    private fun returnResult(from: Activity, request: Intent, to: Activity) {
        AppRun.runUntil { to.isFinishing }
        shadowOf(from).receiveResult(request, shadowOf(to).resultCode, shadowOf(to).resultIntent)
    }

    /** Large black text on white, drawn upright or turned a quarter left. */
    private fun png(text: String, sideways: Boolean = false): Uri {
        // Upright is 1200 by 300. Sideways swaps this to 300 by 1200, so the same 1200-long text
        // line fits along the tall edge.
        val bitmap = Bitmap.createBitmap(if (sideways) 300 else 1200, if (sideways) 1200 else 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // Rotating by -90 and then shifting down 1200 maps drawing point (x, y) to (y, 1200 - x).
        // Text drawn along x from 0 to 1200 therefore runs bottom to top inside the 300-wide
        // bitmap.
        if (sideways) canvas.apply { translate(0f, 1200f); rotate(-90f) }
        val paint = Paint().apply { textSize = 64f; isAntiAlias = true; color = Color.BLACK }
        // Centres the text on the 1200-long line: a 400-pixel-wide string starts at x 400.
        // Baseline 172 in the 300 band puts 64-pixel glyphs near the middle. An empty string
        // measures 0 and draws nothing, leaving a plain white image.
        canvas.drawText(text, (1200 - paint.measureText(text)) / 2, 172f, paint)
        val file = File.createTempFile("scan", ".png", AppRun.app.cacheDir)
        // PNG is lossless, so the quality argument has no effect and recognition sees the exact
        // drawn pixels.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks [image] in the scanner's gallery, crops (after a turn if [rotate]) and hands the cropped file back to the scanner. */
    private fun scan(scanner: ScannerActivity, image: Uri, rotate: Boolean = false) {
        // The import tap starts a gallery pick for result. The picked Uri is fed back as RESULT_OK
        // data, and the scanner then starts the crop screen.
        scanner.findViewById<View>(R.id.ivImportImage).performClick()
        shadowOf(scanner).receiveResult(next(scanner), Activity.RESULT_OK, Intent().setData(image))
        val cropIntent = next(scanner)
        val crop = open(CropImageActivity::class.java, cropIntent)
        val cropView = crop.findViewById<CropImageView>(R.id.ivPreviewCrop)
        // Cropping before the image has loaded would act on an empty rect, so this waits for a
        // non-empty crop rect.
        assertTrue(AppRun.runUntil { cropView.cropRect?.isEmpty == false })
        if (rotate) {
            crop.findViewById<View>(R.id.ivRotateImage).performClick()
            // Done stays disabled while the turn runs, and the rotate button comes back enabled
            // when the turn finishes, so Done is only tapped on the turned image.
            assertFalse(crop.findViewById<View>(R.id.ivDone).isEnabled)
            assertTrue(AppRun.runUntil { crop.findViewById<View>(R.id.ivRotateImage).isEnabled })
        }
        crop.findViewById<View>(R.id.ivDone).performClick()
        // Hands the crop result back to the scanner, which then runs recognition on the cropped
        // file.
        returnResult(scanner, cropIntent, crop)
    }

    /**
     * Returns the intent home started for result together with the scanner built from it; the
     * intent is needed later to return the scanner's result to home.
     */
    private fun startScanner(home: HomeActivity): Pair<Intent, ScannerActivity> {
        val intent = next(home)
        return intent to open(ScannerActivity::class.java, intent)
    }

    /**
     * With the camera denied, the scanner routes to the permission screen first. Two passes
     * follow: an upright sentence on the scanner already open, then a sideways one on a new
     * scanner with a turn in the crop step. Each pass must come back as the exact sentence with a
     * different Spanish output, and then copy, bookmark, speak and delete are exercised.
     */
    @Test
    fun scannedTextIsTranslatedAndShown() {
        StubServers.translation()
        shadowOf(AppRun.app as Application).denyPermissions(Manifest.permission.CAMERA)
        val home = home(paid = true)
        var (scanIntent, scanner) = startScanner(home)
        val permissionIntent = next(scanner)
        val permission = open(PermissionActivity::class.java, permissionIntent)
        permission.findViewById<View>(R.id.btnAllow).performClick()
        // Allow issues a runtime permission request, which Robolectric records as an
        // ACTION_REQUEST_PERMISSIONS intent and as the last requested permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(permission).action)
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.CAMERA)
        // 0 is PackageManager.PERMISSION_GRANTED. The grant is applied to the app first, so a
        // permission check inside the callback agrees with the reported result.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        returnResult(scanner, permissionIntent, permission)
        // Lets the OCR tab register its language callback before the !! below dereferences it.
        AppRun.runUntil(3) { false }
        // Sets Spanish as the target through the sheet's static OCR callback instead of the sheet
        // UI, at position 22, the same index TextTranslationTest keeps for Spanish.
        LanguageBottomSheet.isInput = false
        LanguageBottomSheet.onItemClickForOCR!!("Spanish", 22)

        for ((text, rotate) in listOf("The house is big" to false, "We have a red car" to true)) {
            if (rotate) {
                home.findViewById<View>(R.id.ivCamera).performClick()
                startScanner(home).let { scanIntent = it.first; scanner = it.second }
            }
            scan(scanner, png(text, sideways = rotate), rotate)
            // The scanner's result goes back to home, which then starts the result screen with the
            // recognized and translated text.
            returnResult(home, scanIntent, scanner)
            val resultIntent = next(home)
            val result = open(OcrResultActivity::class.java, resultIntent)
            val input = result.findViewById<TextView>(R.id.tvInputText).text.toString()
            val output = result.findViewById<TextView>(R.id.tvOutputText).text.toString()
            println("OCR: $input -> $output")
            assertEquals(text, input)
            assertEquals("Spanish", result.findViewById<TextView>(R.id.tvOutputLanguageName).text)
            // Passing output as the message shows the actual text if this fails; the check only
            // requires that something other than the input came back.
            assertTrue(output, output.isNotBlank() && output != input)
            result.findViewById<View>(R.id.ivCopy).performClick()
            assertEquals(output, AppRun.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            result.findViewById<View>(R.id.ivBookmark).performClick()
            assertTrue(AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "Bookmark added" })
            result.findViewById<View>(R.id.ivSpeak).performClick()
            assertEquals(output, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
            // Delete finishes the result screen. After its result reaches home, the placeholder
            // must be shown again, which the next pass relies on.
            result.findViewById<View>(R.id.ivDelete).performClick()
            returnResult(home, resultIntent, result)
            AppRun.runUntil(2) { false }
            assertTrue(home.findViewById<View>(R.id.tvPlaceholder).isShown)
        }
    }

    /**
     * Afrikaans at position 0 makes the translation fail with an error toast. The following
     * Spanish scan must open the result screen without showing any toast, so no stale failure
     * leaks into it.
     */
    @Test
    fun anEarlierFailedTranslationIsNotShownOnTheNextScan() {
        StubServers.translation()
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.CAMERA)
        val home = home(paid = true)
        var (scanIntent, scanner) = startScanner(home)
        AppRun.runUntil(3) { false }
        LanguageBottomSheet.isInput = false
        LanguageBottomSheet.onItemClickForOCR!!("Afrikaans", 0)
        scan(scanner, png("The house is big"))
        returnResult(home, scanIntent, scanner)
        assertTrue(AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "Error: Could not translate!" })

        LanguageBottomSheet.onItemClickForOCR!!("Spanish", 22)
        home.findViewById<View>(R.id.ivCamera).performClick()
        startScanner(home).let { scanIntent = it.first; scanner = it.second }
        scan(scanner, png("We have a red car"))
        // Reset just before the return, so the count below covers only toasts from the second
        // scan.
        ShadowToast.reset()
        returnResult(home, scanIntent, scanner)
        assertEquals(OcrResultActivity::class.java.name, next(home).component?.className)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /**
     * First feeds a picked file that does not exist and requires that nothing reaches the default
     * uncaught handler. It then checks that flipping the camera keeps one accelerometer listener.
     * Last, a blank image must show No text found and leave the scanner open.
     */
    @Test
    fun imageWithoutTextShowsNoTextFound() {
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.CAMERA)
        val (_, scanner) = startScanner(home(paid = true))
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects crashes from any thread instead of letting them end the run; the previous
        // handler is restored right after, so other tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        scanner.findViewById<View>(R.id.ivImportImage).performClick() // a picked file that can't be read
        shadowOf(scanner).receiveResult(next(scanner), Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(AppRun.app.cacheDir, "gone.png"))))
        AppRun.runUntil(2) { crashes.isNotEmpty() }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
        val sensors = shadowOf(scanner.getSystemService(SensorManager::class.java))
        // An accelerometer must exist for the scanner to register a listener. Two flips must still
        // leave exactly one listener, not one per flip.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        repeat(2) { scanner.findViewById<View>(R.id.ivFlipCamera).performClick(); AppRun.runUntil(2) { false } }
        assertEquals(1, sensors.listeners.size)
        scan(scanner, png(""))
        assertTrue(AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "No text found!" })
        assertFalse(scanner.isFinishing)
    }

    /**
     * Only create() runs, so the activity is never started and the camera is never bound when
     * capture is tapped.
     */
    @Test
    fun captureBeforeTheCameraIsBoundLeavesTheButtonsUsable() {
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).create().get()
        scanner.findViewById<View>(R.id.ivCapture).performClick()
        assertTrue(scanner.findViewById<View>(R.id.ivImportImage).isEnabled)
    }

    @Test
    fun largePhotoKeepsItsShapeForCropping() {
        val photo = File.createTempFile("photo", ".png", AppRun.app.cacheDir)
        photo.outputStream().use { Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val crop = open(CropImageActivity::class.java, Intent(AppRun.app, CropImageActivity::class.java).putExtra("filePath", photo.path))
        val image = { crop.findViewById<CropImageView>(R.id.ivPreviewCrop).wholeImageRect }
        assertTrue(AppRun.runUntil { image()?.isEmpty == false })
        assertEquals(1440 to 1080, image()!!.width() to image()!!.height())
    }

    /**
     * For an unpaid user, selecting the OCR tab starts PremiumActivity instead of the scanner.
     * home drains the queue before that selection, so PremiumActivity is the next started
     * activity.
     */
    @Test
    fun nonSubscriberTappingOcrIsSentToPremium() {
        val home = home(paid = false)
        assertEquals(PremiumActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
