/*
 * Handles the CameraX result for one capture and finishes it on the view's thread. On success it
 * may freeze the preview, then decodes the saved file with 4096 by 4096 limits. It rotates the
 * image by the captured orientation, passing whether the front lens was used, and writes it back
 * to the same path. A successful rewrite adds the URI and posts onCaptureSuccess; otherwise a
 * CaptureFailedRunnable is posted. CameraX errors go straight to the callback.
 */
package com.instacart.design.organisms.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toUri

internal class CaptureImageSavedCallback(
    private val callback: CaptureCallback,
    private val view: CameraXPreviewView,
    private val imagePath: String,
    private val usingFlash: Boolean
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        view.post {
            // Freeze preview bitmap
            if (usingFlash) {
                callback.freezeCameraPreview(bitmap = view.previewView.bitmap)
            }

            // Save image
            with(callback.camera) {
                captureOrientation = orientationListener.lastOrientation

                var savedImage = false
                try {
                    val originalBitmap = decodeReducedBitmap(context, 4096, 4096, imagePath)
                    // captureOrientation!! throws if no orientation was recorded; the catch
                    // reports that and leaves savedImage false.
                    val rotatedBitmap = rotateImage(originalBitmap, captureOrientation!!, previewData.delegate.lensFacing == CameraSelector.LENS_FACING_FRONT)
                    savedImage = savePhoto(rotatedBitmap, imagePath)
                } catch (e: Throwable) {
                    model.cameraListener.onError(throwable = e)
                }

                if (savedImage) {
                    savedUris.add(imagePath.toUri())

                    post { onCaptureSuccess(imagePath) }
                } else {
                    post(CaptureFailedRunnable(this))
                }
            }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        callback.error(throwable = exception)
    }
}
