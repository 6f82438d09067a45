// Stand-in for the scanning SDK's camera capture callback: told when a capture session starts and
// of each capture result.
package com.belritra.datacapture.core.internal.module.source.api2

internal interface CaptureCallback {
    fun onSessionStarted(timestamp: Long)

    fun onCaptureResult(captureResult: CaptureResult)
}

/** Stand-in for the scanning SDK's summary of one camera capture result. */
internal class CaptureResult
