/*
 * Hosts a CameraX preview in a frame layout and holds the camera state behind it. start() fetches
 * the process camera provider asynchronously and hands it to CameraProviderRunnable. That runnable
 * picks a lens and calls bindCameraUseCases, which builds Preview and ImageCapture and binds them
 * to the model's lifecycle owner. capture() then writes a photo to a path from the model's capture
 * mode and reports through CaptureImageSavedCallback. onFinishInflate must find the child preview
 * view before any binding, and detaching unbinds all use cases and shuts down the capture
 * executor.
 */
package com.instacart.design.organisms.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.instacart.design.camera.R

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class CameraXPreviewView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var previewView: PreviewView

    var preview: Preview? = null
    var imageCapture: ImageCapture? = null

    var cameraProvider: ProcessCameraProvider? = null
    var camera: androidx.camera.core.Camera? = null
    var cameraExecutor: ExecutorService? = null

    @Camera.LensFacing
    var lensFacing = CameraSelector.LENS_FACING_BACK

    @Camera.FlashModeInternalState
    var flashModeInternalState: Int = ImageCapture.FLASH_MODE_OFF

    /**
     * True only when the provider reports both lenses; false while the provider is still null.
     */
    fun hasMultipleCameras(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true &&
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true
    }

    @SuppressLint("RestrictedApi")
    fun isFlashAvailable(): Boolean = camera?.cameraInfo?.hasFlashUnit() ?: false

    fun bindCameraUseCases(model: RenderModel) {
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Pick whichever supported aspect ratio is closest to the screen's
        val previewRatio = max(width, height).toDouble() / min(width, height)
        val screenAspectRatio =
            if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
                AspectRatio.RATIO_4_3
            } else {
                AspectRatio.RATIO_16_9
            }
        // The current display rotation becomes the target rotation of both use cases; the !!
        // throws if no WindowManager is returned.
        val rotation = ContextCompat.getSystemService(context, WindowManager::class.java)!!
            .defaultDisplay
            .rotation

        // Preview
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // Recomputed from the model's initial flash mode on every bind, so rebinding resets any
        // flash state set since.
        flashModeInternalState =
            when (model.flashModeInitialState) {
                FlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
                FlashMode.ON -> ImageCapture.FLASH_MODE_ON
                FlashMode.OFF -> ImageCapture.FLASH_MODE_OFF
            }

        // Image capture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .setFlashMode(flashModeInternalState)
            .build()

        // Unbind
        cameraProvider?.unbindAll()

        // Create cameraSelector
        val cameraSelector: CameraSelector = try {
            val builder = CameraSelector.Builder()
            builder.requireLensFacing(lensFacing)
            builder.build()
        } catch (e: Exception) {
            // By this point unbindAll has already run, so on failure the listener hears the error
            // and no use cases stay bound.
            model.cameraListener.onError(throwable = e)
            return
        }

        val lifecycleOwner = model.lifecycleOwner
        try {
            // camera stays null when the provider is null, which also makes isFlashAvailable
            // false; preview and imageCapture were just built, so the !! assertions hold.
            camera = cameraProvider?.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview!!,
                imageCapture!!
            )

            // The surface is attached after binding. The torch is then lit only for FLASH_MODE_ON,
            // so ON also lights the preview while AUTO leaves the torch off.
            preview?.setSurfaceProvider(previewView.surfaceProvider)

            // set initial flash mode
            camera?.cameraControl?.enableTorch(flashModeInternalState == ImageCapture.FLASH_MODE_ON)
        } catch (e: Exception) {
            model.cameraListener.onError(throwable = e)
        }
    }

    /**
     * Gets the camera provider, then binds the preview and capture use cases; the listener hears
     * when the camera has started.
     */
    fun start(model: RenderModel, listener: CameraDelegateListener) {
        // A new single-thread executor is created on each start; capture callbacks run on it, and
        // it is shut down on detach.
        cameraExecutor = Executors.newSingleThreadExecutor()
        val future = ProcessCameraProvider.getInstance(context)
        // The runnable runs on the main thread once the provider is ready.
        future.addListener(CameraProviderRunnable(this, future, listener, model), ContextCompat.getMainExecutor(context))
    }

    /**
     * Takes a picture into a new file of the capture mode; the callback hears how it goes.
     */
    fun capture(model: RenderModel, callback: CaptureCallback) {
        // The local copy lets the null check smart-cast; null means bindCameraUseCases has not
        // built a capture use case yet.
        val imageCapture = imageCapture
        if (imageCapture == null) {
            callback.error(IllegalStateException("The camera has not started"))
            return
        }
        val imagePath = model.captureMode.newImagePath(context)
        val options = ImageCapture.OutputFileOptions.Builder(File(imagePath)).build()
        // Recorded at capture time so the saved callback knows whether to freeze the preview for
        // this shot.
        val usingFlash = flashModeInternalState == ImageCapture.FLASH_MODE_ON
        // Callbacks run on cameraExecutor, or on the main executor if start has not created one.
        imageCapture.takePicture(
            options,
            cameraExecutor ?: ContextCompat.getMainExecutor(context),
            CaptureImageSavedCallback(callback, this, imagePath, usingFlash)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases the camera when the view leaves the window; shutdown still lets already queued
        // capture tasks finish.
        cameraProvider?.unbindAll()

        cameraExecutor?.shutdown()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fails fast with the resource name if the layout lacks the preview child, since the
        // lateinit previewView is needed by binding and capture.
        val view = ViewBindings.findChildViewById<PreviewView>(this, R.id.previewView)
        if (view == null) {
            val name = resources.getResourceName(R.id.previewView)
            throw NullPointerException("Missing required view with ID: $name")
        }
        previewView = view
    }
}
