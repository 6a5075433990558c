/*
 * Shows a live back-camera preview and feeds its frames to a barcode analyzer, or scans a picture
 * picked from the gallery, with zoom and torch controls. Camera binding runs asynchronously on the
 * main executor: bindCamera creates the preview and analysis use cases and stores mCamera, which
 * the flash and zoom controls act on. onPause clears mCamera through releaseCamera so that
 * onResume can bind again. Gallery scans go through the activity-scoped QrCodeViewModel: a picked
 * image sets resultBitmap and then isActionScanImage, and an observer hands that bitmap to a
 * separate analyzer. Without camera permission, a panel with a permission button and a gallery
 * link takes the place of the camera views.
 */
package app.renvonia

import android.Manifest
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.material.slider.Slider
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.main.ViewFinder
import app.renvonia.util.AppUtils
import com.lordevo.barcodescanner.scannerapp.databinding.FragmentCameraBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import scan.analyzer.BarcodeAnalyzer
import app.util.setOnSafeClickListener
import app.renvonia.viewmodel.QrCodeViewModel

class CameraFragment : BaseBindingFragment<FragmentCameraBinding, QrCodeViewModel>() {

    /**
     * Created anew by every successful bindCamera; startAnalysis checks that it is initialized
     * before attaching an analyzer to it.
     */
    lateinit var analysisUseCase: ImageAnalysis
    /**
     * Non-null only while use cases are bound: bindCamera skips when it is set, releaseCamera
     * clears it, and the flash and zoom controls do nothing while it is null.
     */
    var mCamera: Camera? = null


    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * A single thread, so frames are analyzed one at a time in arrival order; it is shut down in
     * onDestroy, so this instance cannot analyze after that.
     */
    var cameraExecutor: ExecutorService =
        Executors.newSingleThreadExecutor()


    override fun createBinding(): FragmentCameraBinding {
        val view = layoutInflater.inflate(R.layout.fragment_camera, null, false)
        // Every required child is looked up; the id of the first missing one is reported.
        var id = R.id.browserImage
        val browserImage = ViewBindings.findChildViewById<Button>(view, R.id.browserImage)
        if (browserImage != null) {
            id = R.id.btnPermission
            val btnPermission = ViewBindings.findChildViewById<Button>(view, R.id.btnPermission)
            if (btnPermission != null) {
                id = R.id.cameraContainer
                val cameraContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cameraContainer)
                if (cameraContainer != null) {
                    id = R.id.controlPanel
                    // controlPanel and, further down, graphic_overlay are only checked for
                    // presence; neither is passed to FragmentCameraBinding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.controlPanel) != null) {
                        id = R.id.flash_btn
                        val flashBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.flash_btn)
                        if (flashBtn != null) {
                            id = R.id.graphic_overlay
                            if (ViewBindings.findChildViewById<ViewFinder>(view, R.id.graphic_overlay) != null) {
                                id = R.id.noCameraPermission
                                val noCameraPermission = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noCameraPermission)
                                if (noCameraPermission != null) {
                                    id = R.id.plus_zoom
                                    val plusZoom = ViewBindings.findChildViewById<ImageButton>(view, R.id.plus_zoom)
                                    if (plusZoom != null) {
                                        id = R.id.sub_zoom
                                        val subZoom = ViewBindings.findChildViewById<ImageButton>(view, R.id.sub_zoom)
                                        if (subZoom != null) {
                                            id = R.id.tvLibrary
                                            val tvLibrary = ViewBindings.findChildViewById<TextView>(view, R.id.tvLibrary)
                                            if (tvLibrary != null) {
                                                id = R.id.viewFinder
                                                val viewFinder = ViewBindings.findChildViewById<PreviewView>(view, R.id.viewFinder)
                                                if (viewFinder != null) {
                                                    id = R.id.zoom_slider
                                                    val zoomSlider = ViewBindings.findChildViewById<Slider>(view, R.id.zoom_slider)
                                                    if (zoomSlider != null) {
                                                        // The root is cast to FrameLayout, so a layout with
                                                        // a different root type throws ClassCastException
                                                        // here.
                                                        return FragmentCameraBinding(
                                                            view as FrameLayout, browserImage, btnPermission,
                                                            cameraContainer, flashBtn, noCameraPermission, plusZoom,
                                                            subZoom, tvLibrary, viewFinder, zoomSlider
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names that child, so a missing
        // sub_zoom reports the sub_zoom resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does nothing without CAMERA permission; the no-permission panel from setupObservers then
     * stays up, and onResume binds the camera once the permission is held.
     */
    override fun initData() {
        if (hasAllPermissions(arrayOf(Manifest.permission.CAMERA))) {
            setupControls()
            bindCamera()
        }
    }

    override fun setupObservers() {
        // Scoped to the host activity, so resultBitmap and the scan flags are the same objects
        // that every other requireActivity() lookup of this view model sees.
        viewModel = activity.run {
            ViewModelProvider(requireActivity())[QrCodeViewModel::class.java]
        }


        if (!hasAllPermissions(arrayOf(Manifest.permission.CAMERA))) {
            binding.noCameraPermission.visibility = View.VISIBLE
            binding.cameraContainer.visibility = View.GONE

            // These are the two actions of the no-permission panel; the library link opens the
            // same image picker as browserImage in setupControls.
            binding.btnPermission.setOnSafeClickListener {
                requestPermissions(arrayOf(Manifest.permission.CAMERA))
            }

            binding.tvLibrary.setOnSafeClickListener {
                AppOpenManager.disableAppOpenResumeOnce()
                galleryLauncher.launch(arrayOf("image/*"))
            }
        } else {
            setupControls()
        }

        computeScanArea()

        // A picked picture is scanned once; its codes are handled as the camera's are.
        viewModel.isActionScanImage.observe(this) { scan ->
            val bitmap = viewModel.resultBitmap.value
            // The flag is reset before scanning, so the false it posts re-runs this observer
            // harmlessly and the same bitmap is not scanned twice; a null bitmap leaves the flag
            // set.
            if (scan == true && bitmap != null) {
                viewModel.isActionScanImage.value = false
                imageScanner.scanImage(bitmap)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Unbinding here and clearing mCamera lets the bindCamera call in onResume pass its guard
        // and bind again.
        releaseCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * Required because startAnalysis carries the same API level annotation.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onResume() {
        super.onResume()

        Log.e("@@@PPP", "Onresume Scan Camera")

        if (hasAllPermissions(arrayOf(Manifest.permission.CAMERA))) {
            Log.e("@@@PPP", "active_camera_screen")
            // Sent on every resume that holds camera permission; nothing is sent while
            // AppUtils.analytics is null.
            AppUtils.analytics?.logEvent("active_camera_screen", null)

            binding.noCameraPermission.visibility = View.GONE
            binding.cameraContainer.visibility = View.VISIBLE
            // bindCamera works asynchronously and calls startAnalysis itself; the direct call
            // below only reaches a use case left from an earlier binding and does nothing on a
            // first resume.
            bindCamera()
            startAnalysis()
        }
    }

    fun bindCamera() {
        // Prevents a second binding while a camera is attached; mCamera is set only after the
        // listener below has run.
        if (mCamera != null) return

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context!!)
        // The listener runs on the main executor, so the binding views and the lifecycle binding
        // are touched on the UI thread.
        cameraProviderFuture.addListener({

            try {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                val builder = Preview.Builder()
                val previewAspectRatio = chooseAspectRatio(
                    binding.viewFinder.width, binding.viewFinder.height
                )
                builder.setTargetAspectRatio(previewAspectRatio)
                val previewUseCase = builder.build()
                previewUseCase.setSurfaceProvider(binding.viewFinder.surfaceProvider)

                val cameraSelector = CameraSelector.Builder().requireLensFacing(
                    CameraSelector.LENS_FACING_BACK
                ).build()

                // While the analyzer is busy, incoming frames are dropped except the newest, so
                // analysis never queues up behind the camera.
                analysisUseCase = ImageAnalysis.Builder().setBackpressureStrategy(
                    ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                ).build()


                // Ties the use cases to this fragment's lifecycle; releaseCamera also unbinds them
                // explicitly at pause.
                mCamera = cameraProvider.bindToLifecycle(
                    this@CameraFragment, cameraSelector, previewUseCase, analysisUseCase
                )
                // Unbinding at pause turned the torch off; it comes back on with the camera.
                if (isFlashOn) mCamera?.cameraControl?.enableTorch(true)
                startAnalysis()
            } catch (e: Exception) {
                // A failure to get the provider or to bind leaves mCamera null; it is recorded
                // only when AppUtils.crashlytics is available.
                AppUtils.crashlytics?.recordException(e)
            }

        }, ContextCompat.getMainExecutor(context!!))
    }

    fun releaseCamera() {
        // Without a camera, or when CameraX failed to start, get() throws: there is nothing to release.
        try {
            val provider: ProcessCameraProvider = ProcessCameraProvider.getInstance(
                context!!
            ).get()
            // Detaches preview and analysis from every lifecycle that this provider serves.
            provider.unbindAll()
        } catch (e: Exception) {
        }
        mCamera = null
    }
    @RequiresApi(Build.VERSION_CODES.P)
    fun startAnalysis() {
        // Skipped until bindCamera has created the use case; any earlier analyzer is cleared first
        // and replaced by a new BarcodeAnalyzer built for the current activity and view model.
        if (::analysisUseCase.isInitialized) {
            try {
                analysisUseCase.clearAnalyzer()

                val analyzer = BarcodeAnalyzer(
                    this, activity!!,
                    viewModel, this
                )

                analysisUseCase.setAnalyzer(cameraExecutor, analyzer)
            } catch (e: Exception) {
                AppUtils.crashlytics?.recordException(e)
            }
        }
    }

    /**
     * Picks whichever of 4:3 and 16:9 is closer to the long-to-short side ratio, with ties going
     * to 4:3. A 1080x2340 view gives 2.17, which is 0.39 from 16:9 against 0.83 from 4:3, so 16:9
     * is chosen; 1080x1440 gives exactly 4:3. A 0x0 view gives NaN, both comparisons fail, and
     * 16:9 is returned.
     */
    fun chooseAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    fun computeScanArea() {
        val width = binding.viewFinder.width
        val height = binding.viewFinder.height

        // Kích thước khung = 65% của chiều nhỏ hơn (width, height)
        val cameraSize = (min(width, height) * 0.65).toFloat()

        // Căn giữa theo chiều ngang và dọc
        val left = (width - cameraSize) / 2f
        val top = (height - cameraSize) / 2f - 150 // Dịch lên 150

        val scan = Rect(
            left.toInt(),
            top.toInt(),
            (left + cameraSize).toInt(),
            (top + cameraSize).toInt()
        )

    }


    /**
     * Kept across releaseCamera, so bindCamera turns the torch back on after a resume.
     */
    var isFlashOn = false

    fun setupControls() {
        binding.noCameraPermission.visibility = View.GONE
        binding.cameraContainer.visibility = View.VISIBLE

        // Taps are ignored until a camera is bound; the icon is swapped to match the new torch
        // state.
        binding.flashBtn.setOnSafeClickListener {
            mCamera?.let {
                isFlashOn = !isFlashOn
                it.cameraControl.enableTorch(isFlashOn)
                binding.flashBtn.setImageDrawable(
                    resources.getDrawable(
                        if (isFlashOn) R.drawable.ic_outline_flash_off_24 else R.drawable.ic_baseline_flash_on_24,
                        context?.theme
                    )
                )
            }
        }
        // Slider values map linearly onto CameraX linear zoom, so 7 becomes 0.7; values above 10
        // or below 0 are ignored. Values set by the zoom buttons below also arrive here.
        binding.zoomSlider.addOnChangeListener { slider, value, fromUser ->
            if (value > 10) return@addOnChangeListener
            else if (value < 0) return@addOnChangeListener
            mCamera?.cameraControl?.setLinearZoom(value / 10)
        }

        binding.plusZoom.setOnSafeClickListener {
            // Steps up to the next whole number, so 3.4 becomes 4 and 4 becomes 5; a result above
            // 10 is dropped. The new value reaches the camera through the slider's change
            // listener.
            val targetZoom = (floor(binding.zoomSlider.value + 1))
            if (targetZoom > 10) return@setOnSafeClickListener
            binding.zoomSlider.value = targetZoom
        }

        binding.subZoom.setOnSafeClickListener {
            // Steps down to the previous whole number, so 3.4 becomes 3 and 3 becomes 2; a result
            // below 0 is dropped.
            val targetZoom = (ceil(binding.zoomSlider.value - 1))
            if (targetZoom < 0) return@setOnSafeClickListener
            binding.zoomSlider.value = targetZoom
        }

        binding.browserImage.setOnSafeClickListener {
            AppOpenManager.disableAppOpenResumeOnce()
            galleryLauncher.launch(arrayOf("image/*"))
        }

    }


    /** Scans the pictures picked from the gallery (no camera frame to restart analysis for). */
    private val imageScanner by lazy {
        BarcodeAnalyzer(this, requireActivity(), viewModel, null)
    }

    /**
     * Registered in a property initializer, which runs while the fragment is being constructed and
     * before it is created, as the Activity Result API requires.
     */
    var galleryLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { result ->
            if (result == null) {
                // OpenDocument delivers null when the user leaves the picker without choosing a
                // file.
                return@registerForActivityResult
            }
            // The bitmap is stored before the flag is raised, so the observer in setupObservers
            // finds it when the flag change arrives.
            viewModel.resultBitmap.value = imageScanner.loadBitmap(requireContext(), result)
            viewModel.isActionScanImage.value = true
            viewModel.resultScanListContent.value = null
        }

}
