// Stand-in for the scanning SDK's listener of a DataCaptureContext.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.common.ContextStatus

interface DataCaptureContextListener {
    fun onStatusChanged(dataCaptureContext: DataCaptureContext, contextStatus: ContextStatus) {}

    fun onObservationStarted(dataCaptureContext: DataCaptureContext) {}

    fun onObservationStopped(dataCaptureContext: DataCaptureContext) {}
}
