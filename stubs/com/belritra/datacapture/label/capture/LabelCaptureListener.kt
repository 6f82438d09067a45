// Stand-in for the scanning SDK's LabelCaptureListener: callbacks of a LabelCapture.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.data.FrameData

interface LabelCaptureListener {
    fun onObservationStarted(mode: LabelCapture) {}

    fun onObservationStopped(mode: LabelCapture) {}

    fun onSessionUpdated(mode: LabelCapture, session: LabelCaptureSession, data: FrameData) {}
}
