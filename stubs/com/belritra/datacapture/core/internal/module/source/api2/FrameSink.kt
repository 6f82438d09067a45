// Stand-in for the scanning SDK's camera frame sink: receives each camera image while it is open, and the
// failure when no capture session could be opened.
package com.belritra.datacapture.core.internal.module.source.api2

import android.media.Image

internal interface FrameSink {
    fun onImage(image: Image)

    fun onError(failure: CaptureFailure) {}
}
