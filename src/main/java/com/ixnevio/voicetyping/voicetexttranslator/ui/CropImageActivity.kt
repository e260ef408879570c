/*
 * Loads an image from the file path passed in the intent, shows it in a cropping view and returns
 * the cropped result to the caller as a URI string. Loading and downscaling run on an IO
 * coroutine. setBitmap then puts the image in the preview on the main thread and requests a
 * banner. Rotate and done both take the current crop from the view first, and originalBitmap holds
 * the latest bitmap they work on. Done writes that bitmap as a JPEG into the cache directory and
 * finishes with RESULT_OK and a "resultUri" extra, while a missing path or failed load finishes
 * with RESULT_CANCELED.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.ads.getBannerId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityCropImageBinding
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.hideSystemUI
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropImageActivity : BaseActivity() {
    private val binding: ActivityCropImageBinding by lazy {
        ActivityCropImageBinding.inflate(layoutInflater)
    }
    /**
     * Replaced by load, rotate and crop in turn, and read by save; rotate recycles the crop it
     * replaces.
     */
    private var originalBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.hideSystemUI()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)
        binding.toolbar.setNavigationOnClickListener { backPressed() }
        // Click listeners are attached only when a path arrives; without one the screen closes at
        // once through backPressed.
        intent?.getStringExtra("filePath")?.let {
            init(it)
            setClickers()
        } ?: kotlin.run {
            showToast("Something went wrong, Please try again!")
            backPressed()
        }

    }


    private fun init(filePath: String) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                originalBitmap = getBitmapFromPath(filePath)
                originalBitmap?.let {
                    val width = it.width
                    val height = it.height
                    // Landscape bounds are 1900x1080 and portrait bounds are 1080x1900. A square
                    // image gets 1900 for both, because width >= height picks 1900 for width and
                    // height < width is false, so 2000x2000 becomes 1900x1900.
                    val maxWidth = if (width >= height) 1900 else 1080
                    val maxHeight = if (it.height < it.width) 1080 else 1900
                    var bitmap = it
                    // Both axes take the smaller of the two scales, so the aspect ratio stays:
                    // 4000x3000 becomes 1440x1080, and 1200x900 stays 1200x900 with no resize.
                    if (it.width > maxWidth || it.height > maxHeight) {
                        val scale = minOf(maxWidth / it.width.toFloat(), maxHeight / it.height.toFloat())
                        bitmap = getResizedBitmap(
                            it,
                            (it.width * scale).toInt(),
                            (it.height * scale).toInt()
                        )
                    }
                    withContext(Dispatchers.Main) {
                        this@CropImageActivity.setBitmap(bitmap)
                    }
                } ?: kotlin.run {
                    withContext(Dispatchers.Main) {
                        showToast("Something went wrong, Please try again!")
                        backPressed()
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    /***
     * Rotates the cropped image by 90 degrees
    */
    private fun rotateImage(binding: ActivityCropImageBinding) {
        // The crop is taken before rotating, so a rotation also applies the crop: afterwards the
        // preview shows only the selected region, turned 90 degrees clockwise.
        val bitmap = binding.ivPreviewCrop.getCroppedImage()
        originalBitmap = bitmap
        if (bitmap != null) {
            showProgressDialog()
            // The buttons stay disabled until this rotation finishes, so two rotations never run
            // at once and done never saves while the bitmap is being replaced.
            binding.ivRotateImage.isEnabled = false
            binding.ivDone.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                val matrix = Matrix()
                matrix.postRotate(90f)
                // Filter true smooths the rotated pixels; the source crop is recycled only after
                // the new bitmap exists.
                val result =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                originalBitmap?.recycle()
                originalBitmap = result
                System.gc()
            }.invokeOnCompletion {
                runOnUiThread {
                    dismissProgressDialog()
                    binding.ivPreviewCrop.setImageBitmap(originalBitmap)
                    this@CropImageActivity.binding.ivRotateImage.isEnabled = true
                    this@CropImageActivity.binding.ivDone.isEnabled = true
                }
            }
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        // The banner is requested only once an image has loaded, with the remote config
        // crop_image_banner value passed to loadAndShowBanner.
        loadAndShowBanner(
            binding.bannerContainerInclude,
            this.getBannerId(),
            remoteConfig.crop_image_banner.value
        )
        binding.ivPreviewCrop.setImageBitmap(bitmap)
        originalBitmap = bitmap
    }

    private fun saveAndReturnImage() {
        showProgressDialog()
        // No rotation may start and replace the bitmap while it is being saved.
        binding.ivRotateImage.isEnabled = false
        // The crop is taken first, so the saved file holds what the view currently selects,
        // including any earlier rotation.
        cropImageAndSet {
            lifecycleScope.launch(Dispatchers.IO) {
                val uri = originalBitmap?.let { getImageUri(this@CropImageActivity, it) }
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // uri is null only when the view returned no crop; rotate is re-enabled so the
                    // user can adjust and try again.
                    if (uri != null) {
                        val intent = Intent()
                        // The URI travels as a string, so the caller has to parse the file URI
                        // back.
                        intent.putExtra("resultUri", uri.toString())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        showToast("Something went wrong, Please try again!")
                        binding.ivRotateImage.isEnabled = true
                    }
                }
            }
        }

    }

    /**
     * The callback is invoked with true on the main thread, after originalBitmap has been replaced
     * by the view's crop.
     */
    private fun cropImageAndSet(onCropped: ((Boolean) -> Unit)? = null) {
        lifecycleScope.launch(Dispatchers.IO) {
            originalBitmap = binding.ivPreviewCrop.getCroppedImage()
            withContext(Dispatchers.Main) {
                onCropped?.invoke(true)
            }
        }
    }

    private fun getBitmapFromPath(path: String): Bitmap? {
        // decodeFile gives null for a missing or undecodable file, and init treats that null as
        // failure.
        var bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) return null
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
        return bitmap
    }

    fun getImageUri(context: Context, bitmap: Bitmap): Uri {
        // The name is fixed, so each save overwrites the previous image. Delete followed by create
        // starts from an empty file every time.
        val file = File(context.cacheDir, "temp image.jpg")
        file.delete()
        file.createNewFile()
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The image is compressed at JPEG quality 100 into memory first, then written to the file
        // in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(byteArrayOutputStream.toByteArray())
            fileOutputStream.flush()
        }
        byteArrayOutputStream.close()
        return Uri.fromFile(file)
    }

    private fun getResizedBitmap(bitmap: Bitmap, width: Int = 1900, height: Int = 1080): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        val matrix = Matrix()
        // Each axis gets its own factor, so the caller must keep the ratio itself; with filter
        // false the scaled pixels are not bilinear-filtered.
        matrix.postScale(width / originalWidth.toFloat(), height / originalHeight.toFloat())
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            originalWidth,
            originalHeight,
            matrix,
            false
        )
    }

    override fun backPressed() {
        // Toolbar navigation and each failure path end here, so the caller sees RESULT_CANCELED
        // with no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // System UI is hidden again on each resume, because the system bars can reappear while the
        // activity is in the background.
        window?.hideSystemUI()
    }


    /*
    * onClickers
    * */
    private fun setClickers() {
        binding.ivRotateImage.setOnClickListener {
            rotateImage(binding)
        }
        binding.ivDone.setOnClickListener {
            saveAndReturnImage()
        }
    }

    fun dismissProgressDialog() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgressDialog() {
        binding.progressBar.visibility = View.VISIBLE
    }
}
