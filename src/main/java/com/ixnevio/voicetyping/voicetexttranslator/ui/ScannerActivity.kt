/*
 * Turns a camera shot or a gallery image into text and hands that text back to the calling screen.
 * On start the screen checks camera permission, then startCamera binds a CameraX preview, a
 * still-capture use case and a frame analyzer to this activity. A capture and a gallery pick both
 * end in imageCaptured, which opens CropImageActivity. The cropped image's uri comes back through
 * cropLauncher, and imageToTextMl runs ML Kit Latin text recognition on it; setDetectedText
 * returns non-blank text and closes the screen. A language spinner keeps per-language download
 * flags in VoiceViewModel and downloads or deletes translation models from its two buttons.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.getBannerId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityScannerBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.checkCameraPermission
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyUriToTempFile
import com.ixnevio.voicetyping.voicetexttranslator.utils.delayClickable
import com.ixnevio.voicetyping.voicetexttranslator.utils.deleteModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.downloadModelIfNeeded
import com.ixnevio.voicetyping.voicetexttranslator.utils.getTempFile
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import com.ixnevio.voicetyping.voicetexttranslator.utils.showModelLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import timber.log.Timber

/**
 * Finishes with RESULT_OK and a "text" extra when text is found, or with RESULT_CANCELED through
 * backPressed, which is also the result when permission is refused.
 */
class ScannerActivity : BaseActivity() {

    // View Binding for the activity layout
    private val binding: ActivityScannerBinding by lazy {
        // Inflated on first access, which is the setContentView call in onCreate, so every later
        // binding use sees the same view tree.
        ActivityScannerBinding.inflate(layoutInflater)
    }

    private val voiceViewModel: VoiceViewModel by viewModels()

    // Executor for handling camera operations
    private var cameraExecutor: ExecutorService? = null
    /**
     * Rebuilt on every startCamera call; the previous instance is disabled first and the current
     * one in onDestroy, so only one listener is ever active.
     */
    private var orientationEventListener: OrientationEventListener? = null

    // Variables for camera selection and flash status
    var imageCapture: ImageCapture? = null
    /**
     * Chosen from isFrontCam inside startCamera's provider callback and passed to bindToLifecycle.
     */
    private var cameraSelector: CameraSelector? = null
    /**
     * Assigned only when bindToLifecycle returns; toggleFlash reaches it through safe calls, so
     * the torch call does nothing before the first successful bind.
     */
    private var camera: Camera? = null
    /**
     * Drives both the torch call and the flash icon; flipCamera resets it to false so the next tap
     * asks for torch on.
     */
    private var isCameraFlashOn = false
    /**
     * Read by startCamera when picking the selector; flipCamera inverts it and rebinds.
     */
    private var isFrontCam = false

    // --- Activity Result Launchers ---

    /**
     * Launcher for handling permission requests via PermissionActivity.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // PermissionActivity must report RESULT_OK for the camera to start; any other result
            // leaves through backPressed, so the caller gets RESULT_CANCELED.
            if (it.resultCode == Activity.RESULT_OK) {
                startCamera()
            } else {
                backPressed() // Close if permissions are not granted
            }
        }

    /**
     * Launcher for handling the result from CropImageActivity.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The crop screen must return its output as a "resultUri" string extra; if it is
                // missing or the crop is cancelled, nothing happens and the camera screen stays
                // open.
                result.data?.getStringExtra("resultUri")?.let {
                    val resultUri = Uri.parse(it)
                    imageToTextMl(resultUri)
                }
            }
        }

    /**
     * Launcher for handling the result from selecting an image from the gallery.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no uri in the result, nothing happens; otherwise the path given by
                // copyUriToTempFile joins the same crop flow as a camera capture.
                result.data?.data?.let { uri ->
                    copyUriToTempFile(uri) { imagePath ->
                        imageCaptured(imagePath)
                    }
                }
            }
        }

    // --- UI Interaction and Logic Functions ---

    /**
     * Sets up click listeners for all buttons in the UI.
     */
    private fun setClickers() {
        // Called from startCamera, so these buttons have no listeners until permission is granted;
        // calling it again only replaces the earlier listeners.
        binding.apply {
            ivCapture.setOnClickListener {
                it.delayClickable()
                takePhoto()
            }
            ivFlipCamera.setOnClickListener {
                it.delayClickable()
                flipCamera()
            }
            ivImportImage.setOnClickListener {
                it.delayClickable()
                selectImage()
            }
            // The flash icon gets no click delay, and enableButtons does not cover it.
            flashIcon.setOnClickListener {
                toggleFlash()
            }
        }
    }

    // Shows the progress indicator and disables the action buttons
    private fun showProgressDialog() {
        // Used only around text recognition; dismissProgressDialog undoes both the spinner and the
        // disabled buttons.
        binding.progressBar.visibility = View.VISIBLE
        enableButtons(false)
    }

    /**
     * Called on every recognition outcome (success, failure, exception), so the buttons are always
     * enabled again.
     */
    private fun dismissProgressDialog() {
        binding.progressBar.visibility = View.GONE
        enableButtons()
    }

    // --- Camera Functions (CameraX) ---


    /**
     * Sets up and binds the camera to the view.
     */
    private fun startCamera() {
        setClickers()
        // Returns a future; the provider is read in the listener below once it completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // Stops the previous start's analysis thread before a new single-thread executor replaces
        // it, so flipping cameras does not leave executors running.
        cameraExecutor?.shutdown()
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Runs on the main thread, where CameraX expects bindToLifecycle and where the view
        // finder's surface provider is read.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
            // A new capture use case replaces the old one on each start; takePhoto always reads
            // the current field.
            imageCapture = ImageCapture.Builder().build()
            // The callback is empty, so each frame's rotation degrees are only logged.
            val imageAnalyzer = getImageAnalysis {
                // This lambda can be used to process rotation degrees if needed
            }

            // Listener to handle device orientation changes; the previous start's one is stopped
            orientationEventListener?.disable()
            // Maps device angle to a target rotation, for example 100 degrees gives ROTATION_270
            // and 200 gives ROTATION_180; angles from 315 to 44, and the unknown value -1, fall to
            // ROTATION_0. Only still captures get this rotation.
            orientationEventListener = object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    val rotation = when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }
                    imageCapture?.targetRotation = rotation
                }
            }
            orientationEventListener?.enable()

            // A flip takes effect here because flipCamera changes isFrontCam before calling
            // startCamera.
            cameraSelector = if (isFrontCam) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Removes every earlier use case first, so the rebind after a flip does not clash
                // with the old bindings. If binding throws, the exception is dropped and camera
                // keeps its earlier value.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector!!, imageAnalyzer, preview, imageCapture)
            } catch (e: Exception) {
                // Camera fails to bind - ignore
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Sets up an image analyzer to extract frames from the camera feed.
     */
    private fun getImageAnalysis(onRotationDegrees: ((Int) -> Unit)? = null): ImageAnalysis {
        // Asks for 1280x720 frames; KEEP_ONLY_LATEST drops frames that arrive while the analyzer
        // is busy instead of queuing them.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The `!!` requires startCamera to have created cameraExecutor first, which it does before
        // the provider callback that calls this method.
        imageAnalyzer.setAnalyzer(cameraExecutor!!) { imageProxy ->
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            log("rotationDegrees: $rotationDegrees")
            onRotationDegrees?.invoke(rotationDegrees)
            // Each ImageProxy must be closed, or CameraX delivers no further frames.
            imageProxy.close()
        }
        return imageAnalyzer
    }

    /**
     * Captures a photo using the current camera state.
     */
    private fun takePhoto() {
        // The capture, flip and import buttons are disabled here; each exit re-enables them: a
        // missing imageCapture, onError and onImageSaved.
        enableButtons(false)
        // Create a temporary file to save the captured image
        val photoFile = getTempFile()

        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return enableButtons()

        // The photo is written to the temp file from getTempFile.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor, so they can touch views and launch the crop screen.
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    enableButtons()
                    Timber.tag("file**").e(exc, "Photo capture failed: %s", exc.message)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    enableButtons()
                    log("onImageSaved: ${output.savedUri}")
                    output.savedUri?.toString()?.let {
                        imageCaptured(it)
                        return
                    }
                    imageCaptured(photoFile.path)
                }
            })
    }

    /**
     * Toggles the camera flash on or off.
     */
    private fun toggleFlash() {
        isCameraFlashOn = !isCameraFlashOn
        // The icon below changes even when no camera is bound, so the icon and the torch can
        // disagree until a bind succeeds.
        camera?.cameraControl?.enableTorch(isCameraFlashOn)
        if (isCameraFlashOn) {
            binding.flashIcon.setImageResource(R.drawable.flash_updated)
        } else {
            binding.flashIcon.setImageResource(R.drawable.no_flashicon)
        }
    }

    /**
     * Switches between the front and back cameras and restarts the camera.
     */
    private fun flipCamera() {
        // Flip front cam
        isFrontCam = !isFrontCam //handles automatically detecting of cameraSelector in startCamera() method
        // Cleared before the rebind so the flag and the off icon below agree for the new camera.
        isCameraFlashOn = false
        startCamera()
        binding.flashIcon.setImageResource(R.drawable.no_flashicon)
    }

    // --- Image Processing Functions ---

    /**
     * Disables/Enables the main action buttons. Useful for preventing multiple rapid clicks.
     */
    private fun enableButtons(enable: Boolean = true) {
        // Covers capture, import and flip only; the flash icon stays clickable while a capture or
        // recognition runs.
        binding.apply {
            ivCapture.isEnabled = enable
            ivImportImage.isEnabled = enable
            ivFlipCamera.isEnabled = enable
        }
    }

    /**
     * After an image is selected or captured, this function launches the cropping screen.
     * @param filePath The local file path of the image.
     */
    private fun imageCaptured(filePath: String) {
        log("imageCaptured: $filePath")
        val path = if (filePath.startsWith("file://")) {
            filePath.replace("file://", "")
        } else {
            filePath
        }
        // CropImageActivity receives the path under "filePath", and its result comes back through
        // cropLauncher.
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("filePath", path)
        cropLauncher.launch(intent)
    }

    /**
     * Extracts text from an image (URI) using the ML Kit Text Recognition API.
     * @param uri The URI of the cropped image.
     */
    private fun imageToTextMl(uri: Uri) {
        // The try only covers synchronous setup, such as fromFilePath failing to open the uri;
        // recognition failures arrive in the failure listener instead.
        try {
            showProgressDialog()

            // The default options recognize Latin script only, so text in other scripts may come
            // back empty.
            val options = TextRecognizerOptions.DEFAULT_OPTIONS
            val recognizer = TextRecognition.getClient(options)
            val inputImage = InputImage.fromFilePath(this, uri)

            recognizer.process(inputImage).addOnSuccessListener { visionText ->
                dismissProgressDialog ()
                val text = visionText.text

                // Whitespace-only output counts as empty; the user gets a toast and stays on the
                // camera screen.
                if (text.trim().isEmpty()) {
                    showToast("No text found!")
                    return@addOnSuccessListener
                }
                // Any non-blank text ends the activity with that text as the result.
                setDetectedText(text)

            }.addOnFailureListener {
                dismissProgressDialog()
                showToast("Could not detect text from image!")
            }
        } catch (e: Exception) {
            // A setup exception is only logged, so the user sees the spinner go away with no
            // message.
            dismissProgressDialog()
            log("imageToText exception: ${e.message}")
        }
    }

    /**
     * Opens the image gallery to select a picture.
     */
    private fun selectImage() {
        // GET_CONTENT with a single-image type, wrapped in a chooser; the picked uri arrives in
        // galleryLauncher.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        val chooser = Intent.createChooser(intent, "Select image")
        galleryLauncher.launch(chooser)
    }

    private fun setDetectedText(detectedText : String){
        // Return the result text to the caller
        val returnIntent = Intent().apply {
            // The caller reads the recognized text under the "text" key.
            putExtra("text", detectedText)
        }
        setResult(RESULT_OK, returnIntent)
        finish() // Close this activity
    }

    // --- Activity Lifecycle Methods ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set up a custom toolbar
        setSupportActionBar(binding.toolbar)
        // Called after setContentView, because it works on binding.root.
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        // Observers are registered before loadLanguages runs, so the first language list reaches
        // them.
        setObservers()

        binding.backBtn.setOnClickListener{
            backPressed()
        }

        //SpinnerLayout
        binding.spinnerLayout.mainLayout.setBackgroundColor(Color.TRANSPARENT)

        binding.spinnerLayout.inputButton.setOnClickListener{
            // If the view model reports the input language as downloaded, the tap deletes its
            // model; if not, it starts a download that fetches models for both the input and
            // output codes.
            if (voiceViewModel.checkDownloadLanguage(languageName = LanguageBottomSheet.inputText)){
                deleteModel(
                    isInput = true,
                    code = LanguageBottomSheet.inputCode,
                    languageName = LanguageBottomSheet.inputText
                )
            }else {
               callToDownloadModel()
            }
        }
        binding.spinnerLayout.outputButton.setOnClickListener{
            // Mirrors the input button for the output language; a download from here also fetches
            // both models.
            if (voiceViewModel.checkDownloadLanguage(languageName = LanguageBottomSheet.outputText)){
                deleteModel(
                    isInput = false,
                    code = LanguageBottomSheet.outputCode,
                    languageName = LanguageBottomSheet.outputText
                )
            }else{
                callToDownloadModel()
            }
        }

        // Check permissions and start camera if granted
        if (checkCameraPermission()) {
            startCamera()
        } else {
            permissionLauncher.launch(Intent(this, PermissionActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread and the orientation callbacks; the CameraX use cases are tied
        // to this activity's lifecycle through bindToLifecycle.
        cameraExecutor?.shutdown()
        orientationEventListener?.disable()
    }

    override fun onResume() {
        super.onResume()

        // The banner is requested again on every resume, passing the camera_banner remote config
        // value.
        loadAndShowBanner(
            binding = binding.bannerContainerInclude,
            bannerId = getBannerId(),
            configValue = remoteConfig.camera_banner.value
        )
    }

    override fun backPressed() {
       // Used by the back button and after a refused permission; the caller always gets
       // RESULT_CANCELED.
       setResult(RESULT_CANCELED)
       finish()
    }

    //SpinnerLayout
    private fun setObservers() {
        // When checkTableIsEmpty returns 0, every loaded language is seeded into the download
        // table with isDownload false. getAllDownloadLanguage is called either way, and that feeds
        // the downloadLanguages observer that builds the spinner.
        voiceViewModel.languages.observe(this) { listOfLanguages ->
            if (voiceViewModel.checkTableIsEmpty() == 0) {
                for (index in listOfLanguages.indices) {
                    var name = listOfLanguages[index].name
                    var code = listOfLanguages[index].code
                    voiceViewModel.insertAllDownloadLanguage(
                        DownloadLanguageModel(
                            languageName = name,
                            languageCode = code,
                            isDownload = false
                        )
                    )
                }
            }
            voiceViewModel.getAllDownloadLanguage()

        }

        //List of download language
        voiceViewModel.downloadLanguages.observe(this) { listOfDownloadLanguage ->
            binding.spinnerLayout.initSpinnerForOCR(
                binding.spinnerLayout,
                supportFragmentManager,
                listOfDownloadLanguage,
                voiceViewModel,
            )

        }

        // Starts the chain: languages arrive, the table is seeded if needed, and then the spinner
        // gets the download list.
        voiceViewModel.loadLanguages(this)
    }

    private fun callToDownloadModel() {
        // With no connection the user only gets a toast and nothing is marked as downloaded.
        if (isInternetConnected()) {
            showModelLoadingDialog(this)
            // Downloads the pair of currently selected input and output codes. On success both
            // language names are marked downloaded and both buttons switch to the delete label.
            downloadModelIfNeeded(
                LanguageBottomSheet.inputCode,
                LanguageBottomSheet.outputCode
            ) { success ->
                if (success) {
                    voiceViewModel.updateDownloadLanguageModel(
                        value = true,
                        languageName = LanguageBottomSheet.inputText
                    )

                    voiceViewModel.updateDownloadLanguageModel(
                        value = true,
                        languageName = LanguageBottomSheet.outputText
                    )
                    showToast("Completed")
                    binding.spinnerLayout.inputButton.setText(getString(R.string.deleteModelText))
                    binding.spinnerLayout.outputButton.setText(getString(R.string.deleteModelText))
                } else {
                    showToast("Error Downloading Model")
                }
                // The loading dialog is closed on both success and failure.
                dismissModelLoadingDialog()
            }
        } else {
            showToast("Please Check your Internet Connection")
        }
    }

    private fun deleteModel(isInput: Boolean, code: String, languageName: String) {
        // The arguments (context, code, callback) match the top-level utility rather than this
        // three-argument member, so this call does not recurse. On success only the given side's
        // button resets to the download label and only that language's flag is cleared.
        deleteModel(
            this,
            code
        ) { success ->
            if (success) {
                if (isInput) binding.spinnerLayout.inputButton.setText(getString(R.string.download)) else binding.spinnerLayout.outputButton.setText(
                    getString(R.string.download)
                )
                //updateUI false
                voiceViewModel.updateDownloadLanguageModel(
                    value = false,
                    languageName = languageName

                )
            } else {
                showToast("Error Deleting Model")
            }
        }
    }

    /**
     * Does something only for subscribers. Each selected position is read with `!!` and used as an
     * index, e.g. input position 2 whose entry has isDownload true shows the delete label. An
     * unset or out-of-range position throws; both buttons are made visible in every subscribed
     * case.
     */
    private fun spinnerButtonVisible(listOfDownloadLanguage: ArrayList<DownloadLanguageModel>) {
        if (isSubscribed()) {
            var isDownloadedInput =
                listOfDownloadLanguage[voiceViewModel.selectedInputLanguagePosition.value!!.toInt()].isDownload
            var isDownloadedOutput =
                listOfDownloadLanguage[voiceViewModel.selectedOutputLanguagePosition.value!!.toInt()].isDownload
            if (isDownloadedInput) {
                binding.spinnerLayout.inputButton.setText(getString(R.string.deleteModelText))
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE
            } else {
                binding.spinnerLayout.inputButton.setText(getString(R.string.download))
                binding.spinnerLayout.inputButton.visibility = View.VISIBLE
            }

            if (isDownloadedOutput) {
                binding.spinnerLayout.outputButton.setText(getString(R.string.deleteModelText))
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            } else {
                binding.spinnerLayout.outputButton.setText(getString(R.string.download))
                binding.spinnerLayout.outputButton.visibility = View.VISIBLE
            }
        }
    }

}
