package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.os.Handler
import android.util.Rational
import android.util.Size
import android.view.Surface
import kotlin.math.min

/**
 * Opens a capture session that streams to the preview surface and to a YUV ImageReader whose
 * latest image goes to callback.
 */
internal class Camera2SessionOpener : SessionOpener {

    override fun openSession(
        handler: Handler,
        cameraDevice: CameraDevice,
        cameraInfo: CameraInfo,
        surfaceHolder: CaptureHolder,
        frameSize: FrameSize,
        callback: FrameSink
    ) {
        try {
            // cameraInfo must also be a FocusRange; a ClassCastException is not among the
            // exceptions caught below.
            val focusRange = cameraInfo as FocusRange
            // Set up the preview surface with the right size and return it.
            val previewSurface = selectPreviewSize(
                surfaceHolder,
                focusRange.getPreviewSizes(),
                frameSize
            )

            // Create an ImageReader so we can work with the preview images.
            val imageReader = ImageReaderFactory.createYuvImageReader(frameSize)
            try {
            // Forward the latest images to the callback
            val listener = LatestImageListener(callback)
            // Images are delivered on handler's thread.
            imageReader.setOnImageAvailableListener(listener, handler)
            val readerSurface = imageReader.surface

            // Create a builder for the preview request.
            val requestBuilder = CaptureRequestFactory.createBuilder(
                cameraDevice,
                previewSurface,
                readerSurface
            )

            // A single capture for a preview.
            val singleRequest = imageReaderFactory.createRequest(
                cameraDevice,
                previewSurface
            )

            // Obtain the capture session and start a preview stream to get images.
            val sessionStateCallback =
                SessionStateCallback(
                    callback,
                    cameraDevice,
                    previewSurface,
                    imageReader,
                    listener,
                    handler,
                    singleRequest
                )

            // From API 28, the built request is passed as session parameters when the session is
            // created. Older levels use the surface-list overload, which takes no parameters.
            if (Build.VERSION.SDK_INT >= 28) {
                val sessionConfiguration = SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR,
                    listOf(OutputConfiguration(previewSurface), OutputConfiguration(imageReader.surface)),
                    HandlerExecutor(handler),
                    sessionStateCallback
                )
                sessionConfiguration.setSessionParameters(requestBuilder.build())
                cameraDevice.createCaptureSession(
                    sessionConfiguration
                )
            } else {
                cameraDevice.createCaptureSession(
                    listOf(
                        previewSurface,
                        imageReader.surface
                    ),
                    sessionStateCallback,
                    handler
                )
            }
            } catch (e: Exception) {
                imageReader.close()
                throw e
            }
        } catch (e: CameraAccessException) {
            // All four failures are handled the same way: the stack trace is printed and
            // CaptureFailure goes to the callback. No session is created.
            e.printStackTrace()
            callback.onError(CaptureFailure)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            callback.onError(CaptureFailure)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            callback.onError(CaptureFailure)
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            callback.onError(CaptureFailure)
        }
    }

    companion object {
        private val imageReaderFactory = ImageReaderFactory()

        /**
         * Select the preview size that should be captured based on the size available on this device.
         */
        fun selectPreviewSize(
            holder: CaptureHolder, previewResolutions: List<Size>,
            targetFrameSize: FrameSize
        ): Surface {
            // Rational reduces, so 1920x1080 and 1280x720 both become 16/9 and compare equal.
            val targetRatio = Rational(targetFrameSize.width, targetFrameSize.height)
            val desiredMinSize = targetFrameSize.minSize
            val sortedResolutions = previewResolutions
                .sortedWith(SizeAreaComparator())
            val previewResolution: Size? = sortedResolutions
                .firstOrNull {
                    val currentRatio = Rational(it.width, it.height)
                    if (Size(targetFrameSize.width, targetFrameSize.height) == it) {
                        // Exact match, we pick it
                        true
                    } else {
                        val minSize = min(it.width, it.height)
                        // A desiredMinSize of 0 disables the ratio match, so only an exact size is
                        // accepted here.
                        currentRatio == targetRatio && desiredMinSize != 0 && minSize >= desiredMinSize
                    }
                }
            // The fallback orders sizes by distance to the target ratio. sortedWith is stable, so
            // ties keep the area order. first() throws NoSuchElementException when no size reaches
            // desiredMinSize, for example on an empty list.
            val finalPreviewResolution = previewResolution ?: sortedResolutions
                .sortedWith(
                    AspectDistanceComparator(
                        targetRatio.toFloat()
                    )
                )
                .first {
                    val minSize = min(it.width, it.height)
                    // With desiredMinSize 0 every size passes, so the closest ratio wins.
                    minSize >= desiredMinSize
                }

            // The chosen size becomes the texture's default buffer size before the holder's
            // surface is returned.
            val width: Int = finalPreviewResolution.width
            val height: Int = finalPreviewResolution.height
            // Set the default size to capture buffers
            holder.texture.setDefaultBufferSize(width, height)
            // Return this resolution
            return holder.surface.value
        }
    }
}
