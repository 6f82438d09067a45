/*
 * Shows a camera preview with capture, flash and lens-switch controls, then a review state with
 * retake and submit buttons, all from one inflated binding. bind must run first: it stores the
 * RenderModel, puts a fresh preview view in previewContainer and sets up the instruction rows and
 * multi-shot carousel. startCamera then starts the preview's delegate, whose onStarted callback
 * runs setupCaptureControls. A capture click asks the delegate to capture, freezes the preview on
 * a bitmap, and on success either appends to the carousel or switches cameraMode to IMAGE_REVIEW.
 * applyCameraMode turns cameraMode into fades and animates the frozen image between preview and
 * review positions, re-enabling controls from those animations' end actions.
 */
package com.instacart.design.organisms.camera

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.text.BasicText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.camera.R
import com.instacart.design.camera.databinding.DsInternalCameraBinding
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.internal.Renderer
import com.instacart.design.organisms.camera.internal.CameraCircleButton
import com.instacart.design.organisms.camera.internal.CameraCircleButtonSpec
import com.instacart.design.organisms.camera.internal.ComposeCompatView
import com.instacart.design.view.DesignTextView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * A camera display that can capture images and handled caption instructions and review instructions.
 * Has utility functions that fade in / out all subviews in a standard way
 */
@Deprecated("")
class Camera(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's children become children of this
     * ConstraintLayout. Every view property below reads through this binding on each access.
     */
    private val binding: DsInternalCameraBinding =
        DsInternalCameraBinding.inflate(LayoutInflater.from(context), this)

    val captureButton: ImageView get() { return binding.captureButton }

    private val captureCaption: DesignTextView get() { return binding.captureCaption }

    private val captureInstructionRow: ComposeCompatView get() { return binding.captureInstructionsRow }

    private val frameView: FrameView get() { return binding.frameView }

    private val imageReview: ImageView get() { return binding.imageReview }

    private val reviewInstructionRow: ComposeCompatView get() { return binding.reviewInstructionsRow }

    private val flashButton: ComposeCompatView get() { return binding.flashButton }

    val retakeButton: ComposeCompatView get() { return binding.retakeButton }

    private val submitButton: ComposeCompatView get() { return binding.submitButton }

    val switchCameraButton: ComposeCompatView get() { return binding.switchCameraButton }

    private val frozenImageView: ImageView get() { return binding.frozenImageView }

    private val previewContainer: FrameLayout get() { return binding.previewContainer }

    private val multiPhotoCarousel: RecyclerView get() { return binding.captureMultiphotoCarousel }

    private val multiPhotoGroup: Group get() { return binding.captureMultiphotoGroup }

    /**
     * Set only by setUp, which bind calls only for CaptureMode.MultiShot. onCaptureSuccess reads
     * it only in its MultiShot branch.
     */
    private lateinit var multiPhotoAdapter: MultiShotCarouselAdapter

    /**
     * Throws if captureOrientation is null, so it may only be read between a capture and the
     * return from review. The value is a rotation in degrees applied to frozenImageView; for
     * example, LANDSCAPE turns it by 90.
     */
    private val previewOrientationAngle: Float
        get() = when (captureOrientation!!) {
            Orientation.LANDSCAPE -> 90f
            Orientation.PORTRAIT -> 0f
            Orientation.LANDSCAPE_REVERSE -> -90f
            Orientation.PORTRAIT_REVERSE -> -180f
        }

    private val reviewControlsContainer: ConstraintLayout
        get() = binding.reviewControlsContainer

    /**
     * Set by bind. onAttachedToWindow calls applyCameraMode, which reads model and previewData, so
     * bind must run before this view is attached.
     */
    internal lateinit var model: RenderModel

    /**
     * Replaced on each bind by the new preview view's data. Every flash, lens and capture call
     * goes through its delegate.
     */
    internal lateinit var previewData: CameraPreviewData

    /**
     * Taken from the orientation listener's last reading at each capture, and reset to null after
     * each return from review.
     */
    internal var captureOrientation: Orientation? = null

    /**
     * Non-null only while a reviewed image is shown. applyCameraMode uses null to choose between
     * simply showing the preview and animating the frozen image back over it.
     */
    private var reviewDrawable: RoundedBitmapDrawable? = null

    /**
     * Set true by the delegate's onStarted and false by its onError. setupCaptureControls shows
     * the flash and switch buttons only while it is true.
     */
    var cameraStarted: Boolean = false

    internal lateinit var orientationListener: CaptureOrientationListener

    /**
     * Filled from multiShot.previousPhotos in setUp. Its size feeds imageReviewInstructions and
     * the max-photo checks in onCaptureSuccess, and the list itself is handed to
     * onPhotosSubmitted.
     */
    internal val savedUris = ArrayList<Uri>()

    /**
     * onBackPressed and the single-shot branch of onCaptureSuccess flip between these two states.
     * applyCameraMode turns the current state into visibility and animation.
     */
    enum class CameraMode { CAPTURE, IMAGE_REVIEW }

    /**
     * Source-only IntDef for lint: ints marked with it must be one of the two CameraSelector lens
     * constants.
     */
    @IntDef(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LensFacing

    /**
     * Source-only IntDef limiting an int to the three ImageCapture flash constants.
     */
    @IntDef(ImageCapture.FLASH_MODE_AUTO, ImageCapture.FLASH_MODE_ON, ImageCapture.FLASH_MODE_OFF)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FlashModeInternalState

    /**
     * Starts in CAPTURE, so the first applyCameraMode from onAttachedToWindow shows the capture
     * controls.
     */
    private var cameraMode: CameraMode = CameraMode.CAPTURE

    private val renderCaptureInstructions = Renderer<RenderModel.CaptureInstructions?> { config ->
        captionFadeOutRunnable?.let(captureCaption::removeCallbacks)
        if (config != null) {
            captureCaption.text = config.label
            captureCaption.fadeIn()
            val duration = config.duration
            // An infinite duration schedules nothing, and the caption stays until a later render
            // with null fades it out.
            if (!duration.isInfinite()) {
                val newFadeRunnable = Runnable { captureCaption.fadeOut() }
                // On API 29 and above the accessibility service may lengthen the delay for users
                // who need more time with text. For example, 3 s is passed as 3000 and the
                // returned value is used, or 3000 if the service is missing.
                val actualDuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val accessibilityManager =
                        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                    val timeout = accessibilityManager?.getRecommendedTimeoutMillis(
                        duration.inWholeMilliseconds.toInt(),
                        AccessibilityManager.FLAG_CONTENT_TEXT
                    )
                    timeout?.toLong() ?: duration.inWholeMilliseconds
                } else {
                    duration.inWholeMilliseconds
                }

                // Posted on the caption view and stored, so the next render can remove it before
                // it runs.
                captureCaption.postDelayed(newFadeRunnable, actualDuration)
                captionFadeOutRunnable = newFadeRunnable
            }
        } else {
            captureCaption.fadeOut()
            captionFadeOutRunnable = null
        }
    }

    /**
     * The renderer lambda reads this when invoked, not when built, so declaring it after the
     * renderer is fine; bind invokes the renderer only after construction.
     */
    private var captionFadeOutRunnable: Runnable? = null

    /**
     * applyCameraMode calls this with false before its fades and with true when its animations
     * end. Retake and submit are enabled separately in IMAGE_REVIEW.
     */
    fun enableControls(enabled: Boolean) {
        switchCameraButton.isEnabled = enabled
        captureButton.isEnabled = enabled
        flashButton.isEnabled = enabled
        reviewControlsContainer.isEnabled = enabled
    }

    fun setFrameActive(active: Boolean) {
        frameView.setActive(active)
    }

    override fun onAttachedToWindow() {
        // Applies the current mode before anything else, which needs model and previewData from
        // bind. A new listener is made on every attach and enabled only if the device can report
        // orientation.
        super.onAttachedToWindow()
        applyCameraMode()

        orientationListener = CaptureOrientationListener(context)

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops orientation readings while detached; the next attach replaces the listener.
        orientationListener.disable()
        super.onDetachedFromWindow()
    }

    fun onBackPressed(): Boolean {
        // Only the review state consumes back. Inside this branch cameraMode is IMAGE_REVIEW, so
        // the toggle always sets CAPTURE, and applyCameraMode animates back to the preview.
        val intercepted = cameraMode == CameraMode.IMAGE_REVIEW
        if (intercepted) {
            cameraMode = if (cameraMode == CameraMode.IMAGE_REVIEW)
                CameraMode.CAPTURE
            else
                CameraMode.IMAGE_REVIEW

            applyCameraMode()
        }
        return intercepted
    }

    fun bind(model: RenderModel) {
        this.model = model
        // A new preview view per bind replaces the old one in previewContainer, and previewData
        // then points at its delegate. startCamera must therefore run again after a rebind.
        val previewView = View.inflate(
            context,
            R.layout.ds_internal_camera_preview,
            null
        ) as CameraXPreviewView
        val previewData = CameraPreviewData(previewView, previewView)
        previewContainer.let {
            it.removeAllViews()
            it.addView(previewView)
        }
        this.previewData = previewData
        val captureInstructions = this.model.cameraInstruction
        // GONE drops the row when there is no instruction. INVISIBLE keeps its space so
        // applyCameraMode can fade it in.
        if (captureInstructions == null) {
            captureInstructionRow.visibility = View.GONE
        } else {
            captureInstructionRow.visibility = View.INVISIBLE
            captureInstructionRow.setContent {
                BasicText(captureInstructions.text)
            }
        }
        // The review text depends on how many URIs are saved, so applyCameraMode computes it again
        // after captures change that count.
        val reviewInstruction =
            this.model.imageReviewInstructions.invoke(savedUris.size)
        if (reviewInstruction == null) {
            reviewInstructionRow.visibility = View.GONE
        } else {
            reviewInstructionRow.visibility = View.INVISIBLE
            reviewInstructionRow.setContent {
                BasicText(reviewInstruction)
            }
        }
        frameView.setFrame(this.model.frame)

        // Until the delegate reports onStarted, cameraStarted is false, so this only hides the
        // flash and switch buttons.
        setupCaptureControls()

        // Retake reuses the back path: from review it returns to capture and animates the frozen
        // image back.
        retakeButton.setContent {
            CameraCircleButton(
                CameraCircleButtonSpec(Icons.Close, onClick = { onBackPressed() }, enabled = true),
            )
        }
        // Submit hands over the live savedUris list, including any previous photos added by setUp.
        submitButton.setContent {
            CameraCircleButton(
                CameraCircleButtonSpec(Icons.Confirm, onClick = { this.model.cameraListener.onPhotosSubmitted(savedUris) }, enabled = true),
            )
        }

        // Hidden until applyCameraMode fades the review controls in for IMAGE_REVIEW.
        reviewControlsContainer.visibility = View.INVISIBLE

        renderCaptureInstructions.invoke(model.captureInstructions)

        (model.captureMode as? CaptureMode.MultiShot)?.let { multiShot ->
            multiPhotoCarousel.setUp(multiShot)
        }

        // Restores image visibility for the current mode, so a rebind while in review keeps both
        // images shown.
        when (cameraMode) {
            CameraMode.CAPTURE -> {
                imageReview.visibility = View.INVISIBLE
                frozenImageView.visibility = View.INVISIBLE
            }
            CameraMode.IMAGE_REVIEW -> {
                imageReview.visibility = View.VISIBLE
                frozenImageView.visibility = View.VISIBLE
            }
        }
    }

    private fun RecyclerView.setUp(multiShot: CaptureMode.MultiShot) {
        // Every previous photo goes into savedUris, but only those whose path exists as a file
        // reach the carousel. For example, two URIs with one missing file give savedUris size 2
        // and one carousel item. The carousel group shows only when maxPhotos is above 1.
        savedUris.addAll(multiShot.previousPhotos)
        val filteredPaths = multiShot.previousPhotos.map { it.toString() }
            .filterTo(ArrayList()) { File(it).exists() }
        val maxPhotos = multiShot.maxPhotos
        multiPhotoAdapter = MultiShotCarouselAdapter(maxPhotos, filteredPaths)
        adapter = multiPhotoAdapter
        addItemDecoration(MultiShotItemDecoration(context))
        multiPhotoGroup.visibility = if (maxPhotos > 1) View.VISIBLE else View.GONE
    }

    /**
     * Runtime check for the CAMERA permission, read again each time a control is rendered, so
     * button state follows a later grant.
     */
    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    fun startCamera() {
        // Fails fast with IllegalStateException if bind was never called. Without permission, code
        // 10 goes to the listener and the camera is not started.
        check(::model.isInitialized) { "model not initialized, please call [bind(RenderModel)] before [startCamera()]" }

        if (!hasPermission()) {
            // permission has not been accepted
            model.cameraListener.onError(
                10,
                "Camera Permission is missing"
            )
            return
        }
        // The delegate reports back through this listener, whose camera property exposes this
        // view. onStarted marks the camera started and rebuilds the controls; onError clears the
        // flag and forwards all three values.
        previewData.delegate.start(model, object : CameraDelegateListener {
            override val camera get() = this@Camera

            override fun onStarted() {
                cameraStarted = true
                setupCaptureControls()
            }

            override fun onError(code: Int, message: String?, throwable: Throwable?) {
                cameraStarted = false
                model.cameraListener.onError(code, message, throwable)
            }
        })
    }

    fun setupFlashButton() {
        // The button shows only when the delegate reports flash. fadeIn runs only on a change of
        // visibility, while the content is reset every time so the icon follows the current
        // ImageCapture flash mode.
        if (previewData.delegate.isFlashAvailable()) {
            if (flashButton.visibility != View.VISIBLE) {
                flashButton.fadeIn()
            }
            flashButton.setContent {
                val imageCapture = previewData.delegate.imageCapture
                val icon = if (imageCapture != null && imageCapture.flashMode == ImageCapture.FLASH_MODE_ON) {
                    Icons.FlashOff
                } else {
                    Icons.Speed
                }
                val permissionGiven = hasPermission()
                CameraCircleButton(
                    CameraCircleButtonSpec(icon, onClick = { toggleFlashMode() }, enabled = permissionGiven),
                )
            }
        } else {
            if (flashButton.visibility == View.VISIBLE) {
                flashButton.fadeOutToInvisible()
            }
        }
    }

    private fun toggleFlashMode() {
        // ON becomes OFF and any other mode, AUTO included, becomes ON. The torch is switched to
        // match, and the mode is stored in the delegate. For example, AUTO becomes ON, the torch
        // turns on and FlashMode.ON reaches the listener. Without an ImageCapture nothing changes
        // and no one is notified.
        val delegate = previewData.delegate
        val imageCapture = delegate.imageCapture
        val newFlashMode = if (imageCapture != null) {
            imageCapture.flashMode = if (imageCapture.flashMode == ImageCapture.FLASH_MODE_ON) {
                ImageCapture.FLASH_MODE_OFF
            } else {
                ImageCapture.FLASH_MODE_ON
            }
            val flashMode = imageCapture.flashMode
            delegate.camera?.cameraControl?.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
            delegate.flashModeInternalState = flashMode
            when (imageCapture.flashMode) {
                ImageCapture.FLASH_MODE_ON -> FlashMode.ON
                ImageCapture.FLASH_MODE_OFF -> FlashMode.OFF
                else -> FlashMode.AUTO
            }
        } else {
            null
        }
        if (newFlashMode != null) {
            model.flashModeChangeListener?.invoke(newFlashMode)
            flashButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Redraws the flash button so its icon matches the new mode.
            setupFlashButton()
        }
    }

    /**
     * Fade all capture controls to the current camera presence state.
     */
    fun setupCaptureControls() {
        // Controls show only when the camera has started and the view is in capture. Otherwise the
        // flash and switch buttons are hidden at once, without a fade.
        if (cameraStarted && cameraMode == CameraMode.CAPTURE) {
            setupFlashButton()

            captureButton.contentDescription = null
            captureButton.isEnabled = hasPermission() && cameraStarted
            captureButton.setOnClickListener {
                onCaptureClick()
            }

            // When camera info is unavailable, code 12 is reported and the switch button stays
            // hidden. applyCameraMode treats the same exception as a single camera without
            // reporting it.
            val supportsFrontAndBack = try {
                previewData.delegate.hasMultipleCameras()
            } catch (e: CameraInfoUnavailableException) {
                model.cameraListener.onError(
                    12,
                    "Back and front camera are unavailable"
                )
                false
            }

            if (supportsFrontAndBack && model.allowCameraSwitch) {
                if (switchCameraButton.visibility != View.VISIBLE) {
                    switchCameraButton.fadeIn()
                }
                switchCameraButton.setContent {
                    val icon = if (previewData.delegate.lensFacing == CameraSelector.LENS_FACING_FRONT) {
                        Icons.Refresh
                    } else {
                        Icons.Refresh
                    }
                    val permissionGiven = hasPermission()
                    CameraCircleButton(
                        CameraCircleButtonSpec(icon, onClick = { switchCameraLens() }, enabled = permissionGiven),
                    )
                }
            } else {
                // Set directly rather than faded, so the button disappears at once.
                switchCameraButton.visibility = View.INVISIBLE
            }
        } else {
            flashButton.visibility = View.INVISIBLE
            switchCameraButton.visibility = View.INVISIBLE
        }
    }

    fun savePhoto(bitmap: Bitmap, imagePath: String): Boolean {
        // Writes the bitmap as JPEG at quality 80. A false from compress makes check throw inside
        // runCatching, and use closes the stream on success or failure. Any exception, from
        // opening the file or writing, is reported with code 14 and the method returns false.
        val saveImageResult = kotlin.runCatching {
            val fos = BufferedOutputStream(FileOutputStream(File(imagePath)))
            fos.use {
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) { "Bitmap could not be compressed" }
            }
        }

        val exception = saveImageResult.exceptionOrNull()
        return if (exception != null) {
            model.cameraListener.onError(14, null, exception)
            false
        } else {
            true
        }
    }

    private fun switchCameraLens() {
        // Any value other than LENS_FACING_BACK switches to back. The use cases are rebound for
        // the new lens, and setupFlashButton then asks isFlashAvailable again for that lens.
        switchCameraButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val delegate = previewData.delegate
        delegate.lensFacing = if (delegate.lensFacing == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        delegate.bindCameraUseCases(model)
        setupFlashButton()
    }

    private fun onCaptureClick() {
        switchCameraButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        // The capture button stays disabled until the delegate calls success or error, so a second
        // tap cannot start another capture.
        captureButton.isEnabled = false
        previewData.delegate.capture(
            model,
            object : CaptureCallback {
                override val camera get() = this@Camera

                override fun freezeCameraPreview(bitmap: Bitmap?) {
                    // Each callback posts its work to this view's queue, so view changes run on
                    // the UI thread whichever thread the delegate calls from. Hiding the preview
                    // behind the frozen bitmap keeps the captured frame on screen while the image
                    // is processed.
                    post {
                        frozenImageView.setImageBitmap(bitmap)
                        previewContainer.visibility = View.GONE
                        frameView.fadeOut()
                        frozenImageView.visibility = View.VISIBLE
                        frozenImageView.darkenAnimation(1f, 0.3f)
                    }
                }

                override fun success(imagePath: String) {
                    post { onCaptureSuccess(imagePath) }
                }

                // On error only the capture button is re-enabled; cameraMode is not changed.
                override fun error(throwable: Throwable) {
                    post { captureButton.isEnabled = true }
                }
            }
        )
    }

    internal fun onCaptureSuccess(imagePath: String) {
        // MultiShot appends the path to the carousel, scrolls to it, and reports
        // onMaxPhotosCaptured once savedUris reaches maxPhotos. Any other mode flips to
        // IMAGE_REVIEW and animates the new image into review.
        captureButton.isEnabled = true
        val captureMode = model.captureMode
        if (captureMode is CaptureMode.MultiShot) {
            val items = multiPhotoAdapter.items
            items.add(imagePath)
            multiPhotoAdapter.notifyItemChanged(items.size - 1)
            multiPhotoCarousel.smoothScrollToPosition(multiPhotoAdapter.itemCount - 1)
            if (captureMode.maxPhotos <= savedUris.size) {
                captureButton.isEnabled = false
                model.cameraListener.onMaxPhotosCaptured()
            }
        } else {
            cameraMode = if (cameraMode == CameraMode.IMAGE_REVIEW)
                CameraMode.CAPTURE
            else
                CameraMode.IMAGE_REVIEW

            applyCameraMode(imagePath)
        }
        model.cameraListener.onPhotoCaptured(Uri.parse(imagePath))
        // This final assignment overrides the earlier ones. Single shot uses Int.MAX_VALUE, so the
        // button ends enabled, while maxPhotos 3 with 3 saved URIs disables it.
        val maxPhotos = (model.captureMode as? CaptureMode.MultiShot)?.maxPhotos ?: Int.MAX_VALUE
        captureButton.isEnabled = maxPhotos > savedUris.size
    }

    fun animateCornerRadius(toRounded: Boolean) {
        // The radius is 20 dp in pixels, for example 40 at density 2, animated over 150 ms.
        // reviewDrawable is shared by both image views, so both round together. When it is null,
        // updates change nothing but the layout request.
        val radius = context.resources.displayMetrics.density * 20f
        val animator = ValueAnimator.ofFloat(if (toRounded) 0f else radius, if (toRounded) radius else 0f)
        animator.duration = 150L
        animator.addUpdateListener { updatedAnimation ->
            reviewDrawable?.cornerRadius = updatedAnimation.animatedValue as Float
            frozenImageView.requestLayout()
        }
        animator.start()
    }

    fun animateFrozenReviewPosition(scale: Float, translationY: Float, rotation: Float, onEnd: () -> Unit) {
        // Runs 150 ms, like animateCornerRadius, so the corners and movement finish together.
        // translationYBy adds to the current translation rather than setting it, and onEnd runs
        // once the move completes.
        frozenImageView.darkenAnimation(0.3f, 0f)
        frozenImageView.animate()
            .setDuration(150L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .scaleX(scale)
            .scaleY(scale)
            .rotation(rotation)
            .translationYBy(translationY)
            .withEndAction { onEnd() }
    }

    fun applyCameraMode(reviewedImagePath: String? = null) {
        val reviewInstructions = model.imageReviewInstructions.invoke(savedUris.size)
        val captureInstructions = model.cameraInstruction
        // When the capture text equals the review text and the capture has no trailing content,
        // the rows swap instantly instead of fading. For example, the same label in both rows just
        // changes rows. When both are null, the rows are left as they are.
        if (captureInstructions != null || reviewInstructions != null) {
            when (cameraMode) {
                CameraMode.CAPTURE -> {
                    if (captureInstructions?.text == reviewInstructions && captureInstructions?.trailing == null) {
                        if (reviewInstructionRow.visibility == View.VISIBLE) {
                            reviewInstructionRow.visibility = View.INVISIBLE
                            captureInstructionRow.visibility = View.VISIBLE
                        } else {
                            captureInstructionRow.fadeIn()
                        }
                    } else {
                        if (reviewInstructionRow.visibility == View.VISIBLE) {
                            reviewInstructionRow.fadeOutToInvisible()
                        }
                        model.cameraInstruction?.let {
                            captureInstructionRow.fadeIn()
                        }
                    }
                }
                CameraMode.IMAGE_REVIEW -> {
                    reviewInstructions?.let {
                        // Refreshed here because the review text depends on savedUris.size, which
                        // can differ from the value set in bind.
                        reviewInstructionRow.setContent {
                            BasicText(it)
                        }
                    }

                    if (captureInstructions?.text == reviewInstructions && captureInstructions?.trailing == null) {
                        if (captureInstructionRow.visibility == View.VISIBLE) {
                            captureInstructionRow.visibility = View.INVISIBLE
                            reviewInstructionRow.visibility = View.VISIBLE
                        } else {
                            reviewInstructionRow.fadeIn()
                        }
                    } else {
                        if (captureInstructionRow.visibility == View.VISIBLE) {
                            captureInstructionRow.fadeOutToInvisible()
                        }
                        reviewInstructions?.let {
                            reviewInstructionRow.fadeIn()
                        }
                    }
                }
            }
        }

        // Input is blocked during the fades and animations below. Only the end actions of the
        // frozen-image animations turn it back on.
        enableControls(false)

        when (cameraMode) {
            CameraMode.CAPTURE -> {
                if (reviewControlsContainer.visibility == View.VISIBLE) {
                    reviewControlsContainer.fadeOutToInvisible()
                }

                captureButton.fadeIn()
                if (previewData.delegate.isFlashAvailable()) {
                    flashButton.fadeIn()
                }
                // An unavailable camera info counts as a single camera here, so the switch button
                // is not shown.
                val hasMultipleCameras = try {
                    previewData.delegate.hasMultipleCameras()
                } catch (e: CameraInfoUnavailableException) {
                    false
                }
                if (hasMultipleCameras && model.allowCameraSwitch) {
                    switchCameraButton.fadeIn()
                }
            }
            CameraMode.IMAGE_REVIEW -> {
                captureButton.fadeOutToInvisible()
                if (flashButton.visibility == View.VISIBLE) {
                    flashButton.fadeOutToInvisible()
                }
                if (switchCameraButton.visibility == View.VISIBLE) {
                    switchCameraButton.fadeOutToInvisible()
                }
                retakeButton.isEnabled = true
                submitButton.isEnabled = true
                reviewControlsContainer.fadeIn()
            }
        }

        when (cameraMode) {
            CameraMode.CAPTURE -> {
                // Null means no review image is on screen, as on first attach, so the preview and
                // frame just reappear.
                when (reviewDrawable) {
                    null -> {
                        previewContainer.visibility = View.VISIBLE
                        frameView.fadeIn()
                    }
                    else -> {
                        // Finds the vertical offset from the review bitmap's center to the
                        // preview's center. For example, a container at y 0 with height 1000,
                        // imageReview at y 200 and bitmap top 50 with height 400 give 500 − 450 =
                        // 50. The scale uses the bitmap's width or its height depending on
                        // captureOrientation.isVertical().
                        val previewImageRect = imageReview.getBitmapPositionInsideImageView()
                        val toY = imageReview.y + previewImageRect.top
                        val distanceFromCenter = previewImageRect.height / 2f + toY
                        val destinationY = previewContainer.y + previewContainer.measuredHeight / 2f - distanceFromCenter

                        val rect = frozenImageView.getBitmapPositionInsideImageView()
                        val toScale = if (captureOrientation!!.isVertical()) {
                            frozenImageView.measuredWidth.toFloat() / rect.width
                        } else {
                            frozenImageView.measuredWidth.toFloat() / rect.height
                        }

                        animateFrozenReviewPosition(
                            toScale,
                            destinationY,
                            previewOrientationAngle,
                            onEnd = {
                                frozenImageView.let {
                                    it.visibility = View.INVISIBLE
                                    it.setImageDrawable(null)
                                    it.scaleX = 1f
                                    it.scaleY = 1f
                                    it.rotation = 0f
                                    it.y = previewContainer.y
                                    it.translationY = 0f
                                }
                                imageReview.setImageDrawable(null)
                                reviewDrawable = null
                                captureOrientation = null
                                previewContainer.visibility = View.VISIBLE
                                frameView.fadeIn()
                                enableControls(true)
                            }
                        )
                        animateCornerRadius(false)
                    }
                }
            }
            CameraMode.IMAGE_REVIEW -> {
                // Without a path, as in the call from onAttachedToWindow, the images and
                // animations are left untouched.
                if (reviewedImagePath != null) {
                    // The bitmap is decoded at imageReview's measured size. Any exception leaves
                    // image null and the drawable is still built.
                    val image = try {
                        decodeReducedBitmap(
                            context,
                            imageReview.measuredWidth,
                            imageReview.measuredHeight,
                            reviewedImagePath,
                        )
                    } catch (e: Exception) {
                        null
                    }

                    // One drawable is shared by both views, so animateCornerRadius rounds the
                    // frozen image and the review image together.
                    reviewDrawable = RoundedBitmapDrawableFactory.create(context.resources, image).apply {
                        frozenImageView.setImageDrawable(this)
                        imageReview.setImageDrawable(this)
                    }
                    // The frozen image first takes the capture-time rotation, then animates to 0
                    // degrees while moving up by destinationY into the review slot.
                    frozenImageView.rotation = previewOrientationAngle
                    val previewImageRect = imageReview.getBitmapPositionInsideImageView()
                    val toY = imageReview.y + previewImageRect.top
                    val targetHeight = previewImageRect.height
                    val distanceFromCenter = toY + targetHeight / 2f
                    val destinationY = previewContainer.y + previewContainer.measuredHeight / 2f - distanceFromCenter

                    val rect = frozenImageView.getBitmapPositionInsideImageView()
                    val toScaleX: Float
                    val toScaleY: Float
                    // When isVertical() is true the bitmap's width lines up with the view width.
                    // Otherwise the bitmap is turned a quarter, so its height does, and the target
                    // scale comes from the review rect's width instead of its height.
                    if (captureOrientation!!.isVertical()) {
                        toScaleX = frozenImageView.measuredWidth.toFloat() / rect.width
                        toScaleY = targetHeight / frozenImageView.measuredHeight.toFloat()
                    } else {
                        toScaleX = frozenImageView.measuredWidth.toFloat() / rect.height
                        toScaleY = previewImageRect.width / frozenImageView.measuredWidth.toFloat()
                    }
                    // The frozen view jumps to toScaleX on both axes, then animates uniformly to
                    // toScaleY.
                    frozenImageView.scaleX = toScaleX
                    frozenImageView.scaleY = toScaleX
                    animateFrozenReviewPosition(
                        toScaleY,
                        -destinationY,
                        0f,
                        onEnd = {
                            enableControls(true)
                        }
                    )

                    animateCornerRadius(true)
                }
            }
        }
    }

    /**
     * Inner class, so it belongs to this Camera. It only stores a bucketed reading in
     * lastOrientation and changes no views.
     */
    inner class CaptureOrientationListener(context: Context) : OrientationEventListener(context) {

        /**
         * The last reading; a capture takes it as its captureOrientation.
         */
        internal var lastOrientation: Orientation? = null

        override fun onOrientationChanged(orientation: Int) {
            // Ranges share their end points and the first matching branch wins, so 45 maps to
            // LANDSCAPE_REVERSE and 135 to PORTRAIT_REVERSE. A reading of -1 (orientation unknown)
            // matches no branch and leaves the previous lastOrientation in place.
            when (orientation) {
                in (45..135) -> lastOrientation = Orientation.LANDSCAPE_REVERSE
                in (135..225) -> lastOrientation = Orientation.PORTRAIT_REVERSE
                in (225..315) -> lastOrientation = Orientation.LANDSCAPE
                in (0..45), in (315..360) -> lastOrientation = Orientation.PORTRAIT
            }
        }
    }
}
