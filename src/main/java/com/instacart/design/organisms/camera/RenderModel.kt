/*
 * Carries the text, colors, callbacks and settings a camera screen renders from, bundled in one
 * immutable value. The button texts, submit color, listener, lifecycle owner and capture mode must
 * be given; the other fields default to no content, flash OFF, no frame and camera switching
 * allowed. The file also builds unique cache paths for captured JPEGs.
 */
package com.instacart.design.organisms.camera

import android.content.Context
import androidx.camera.core.ImageAnalysis
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import java.util.UUID
import kotlin.time.Duration

data class RenderModel(
    val cameraInstruction: CameraInstructions? = null,
    val imageReviewInstructions: (Int) -> String? = { _ -> null },
    val flashContentDescription: String? = null,
    val captureContentDescription: String? = null,
    val switchCameraContentDescription: String? = null,
    val captureErrorMessage: String? = null,
    val captureInstructions: CaptureInstructions? = null,
    val retakeButtonText: String,
    val submitButtonText: String,
    val submitButtonColor: DesignColor,
    val submitButtonEnabled: Boolean = true,
    val cameraListener: CameraListener,
    val lifecycleOwner: BaseActivity<*>,
    val imageAnalyzer: ImageAnalysis.Analyzer? = null,
    val frame: Frame = Frame.NONE,
    val captureMode: CaptureMode,
    val previewData: Any? = null,
    val allowCameraSwitch: Boolean = true,
    val flashModeInitialState: FlashMode = FlashMode.OFF,
    val flashModeChangeListener: ((FlashMode) -> Unit)? = null,
) {

    data class CameraInstructions(
        val text: String,
        val trailing: Trailing?
    ) {
        data class Trailing(
            val icon: Icons,
            val onClick: () -> Unit
        )
    }

    data class CaptureInstructions(
        val key: String = "camera_capture_instructions",
        val label: String,
        val duration: Duration
    )
}

// A fresh ".jpg" path with a random name in the app's cache directory
internal fun newImagePath(context: Context): String =
    "${context.cacheDir.absolutePath}/${UUID.randomUUID()}.jpg"
