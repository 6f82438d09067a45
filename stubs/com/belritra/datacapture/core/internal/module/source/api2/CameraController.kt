// Stand-in for the scanning SDK's camera controller: its capture holder, whether the session has started,
// the latest sensitivity and capture result, the request settings, and the refresh that resubmits them.
package com.belritra.datacapture.core.internal.module.source.api2

internal abstract class CameraController {
    var captureHolder: CaptureHolder? = null

    @Volatile
    var sessionStarted: Boolean = false

    var sensitivity: Int = 0

    val resultHolder = CaptureResultHolder()

    var requestSettings = CaptureRequestSettings()

    abstract fun refresh()
}
