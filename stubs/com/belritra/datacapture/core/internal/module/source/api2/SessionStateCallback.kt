// Stand-in for the scanning SDK's capture session state callback: once the session is configured it sends
// the single preview request, then streams preview and reader frames repeatedly; a session that cannot be
// configured stops the image listener and is reported to the frame sink as a capture failure.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.view.Surface

internal class SessionStateCallback(
    private val callback: FrameSink,
    private val cameraDevice: CameraDevice,
    private val previewSurface: Surface,
    private val imageReader: ImageReader,
    private val imageListener: LatestImageListener,
    private val handler: Handler,
    private val singleRequest: CaptureRequest,
) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        try {
            session.capture(singleRequest, null, handler)
            session.setRepeatingRequest(
                CaptureRequestFactory.create(cameraDevice, previewSurface, imageReader.surface).build(),
                null,
                handler
            )
        } catch (e: CameraAccessException) {
            callback.onError(CaptureFailure)
        } catch (e: IllegalStateException) {
            callback.onError(CaptureFailure)
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        imageListener.acceptingImages = false
        callback.onError(CaptureFailure)
    }
}
