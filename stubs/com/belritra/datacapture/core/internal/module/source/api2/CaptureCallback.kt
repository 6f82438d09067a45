// Stand-in for the scanning SDK's camera capture callback: told when a capture session starts and
// of each capture result.
package com.belritra.datacapture.core.internal.module.source.api2

internal interface CaptureCallback {
    fun onSessionStarted(timestamp: Long)

    fun onCaptureResult(captureResult: CaptureResult)
}

/**
 * Stand-in for the scanning SDK's summary of one camera capture result: the autofocus state, sensor
 * sensitivity (ISO), exposure time in nanoseconds and focus distance, where the camera reported them.
 */
internal class CaptureResult(
    val state: Int? = null,
    val sensitivity: Int? = null,
    val exposureTime: Long? = null,
    val iso: Int? = null,
    val focusDistance: Float? = null,
)
