/*
 * Asks for the camera permission and reports the outcome to the caller through the activity
 * result. It finishes with RESULT_OK as soon as the permission is held: at start, after the system
 * prompt, or after returning from app settings. Tapping the close icon finishes with
 * RESULT_CANCELED. A denial opens a dialog that either asks again or, when the system no longer
 * shows its prompt, opens this app's settings page.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityPermissionBinding
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.checkCameraPermission

class PermissionActivity : AppCompatActivity() {

    private val binding by lazy { ActivityPermissionBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The granted map is ignored and the permission is checked
     * again instead.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) {
        if (checkCameraPermission()) {
            FirebaseEventLogger.logEvent("camera_permission_granted", null)
            permissionGranted()
        } else {
            FirebaseEventLogger.logEvent("camera_permission_denied", null)
            // After a denial this is normally true while asking again is still allowed and false
            // once further prompts are blocked. It decides the dialog's message and what Allow
            // does.
            val shouldShowRationale =
                shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
            showOpenSettingDialog(shouldShowRationale)
        }
    }

    /**
     * The settings screen returns no useful result, so the permission is checked again. If it is
     * still denied, the screen stays open.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (checkCameraPermission()) {
            permissionGranted()
        }
    }

    private fun gotoAppSettings() {
        // A package: URI with this app's package name opens this app's own details page in system
        // settings.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        activityLauncher.launch(intent)
    }

    private fun permissionGranted() {
        FirebaseEventLogger.logEvent("permission_final_granted", null)
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    private fun requestPermission() {
        permissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
    }

    private fun showOpenSettingDialog(shouldShowRationale: Boolean) {
        val message = if (shouldShowRationale) {
            "Please allow Camera permission to use OCR feature!"
        } else {
            "Please allow Camera permission manually from app settings!"
        }

        // The dialog cannot be cancelled, so it closes only through Allow or No. No just dismisses
        // it and leaves the user on this screen.
        AlertDialog.Builder(this)
            .setTitle("Camera Permission Required!")
            .setMessage(message)
            .setPositiveButton("Allow") { _, _ ->
                if (shouldShowRationale) {
                    requestPermission()
                } else {
                    gotoAppSettings()
                }
            }
            .setNegativeButton("No", null)
            .setCancelable(false)
            .create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        EdgeToEdgeHelper.enableWithPadding(window, binding.root)
        FirebaseEventLogger.logEvent(
            "Permission_Screen_View", mapOf(
                "source" to this.javaClass.simpleName
            )
        )
        binding.ivClose.setOnClickListener {
            FirebaseEventLogger.logEvent("permission_close_clicked", null)
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.btnAllow.setOnClickListener {
            FirebaseEventLogger.logEvent("permission_allow_clicked", null)
            if (checkCameraPermission()) {
                permissionGranted()
            } else {
                requestPermission()
            }
        }

        // When the permission is already held, the screen finishes right away with RESULT_OK,
        // before the user does anything.
        if (checkCameraPermission()) {
            permissionGranted()
        }
    }
}
