// Stand-in for the scanning SDK's adapter from the camera's capture callback to its own: the first
// capture's start tells that the session started, and each completed capture gives a result (its
// autofocus state, sensitivity, exposure time and focus distance).
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

internal class CaptureCallbackAdapter(private val callback: CaptureCallback) : CameraCaptureSession.CaptureCallback() {
    private var started = false

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        if (!started) {
            started = true
            callback.onSessionStarted(timestamp)
        }
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        val sensitivity = result.get(android.hardware.camera2.CaptureResult.SENSOR_SENSITIVITY)
        callback.onCaptureResult(
            CaptureResult(
                state = result.get(android.hardware.camera2.CaptureResult.CONTROL_AF_STATE),
                sensitivity = sensitivity,
                exposureTime = result.get(android.hardware.camera2.CaptureResult.SENSOR_EXPOSURE_TIME),
                iso = sensitivity,
                focusDistance = result.get(android.hardware.camera2.CaptureResult.LENS_FOCUS_DISTANCE),
            )
        )
    }
}
