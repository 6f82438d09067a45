// Stand-in for the scanning SDK's IdCaptureListener: callbacks of an IdCapture.
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.CapturedId

interface IdCaptureListener {
    fun onObservationStarted(idCapture: IdCapture) {}

    fun onObservationStopped(idCapture: IdCapture) {}

    fun onIdCaptured(idCapture: IdCapture, capturedId: CapturedId) {}
}
