// Stand-in for the scanning SDK's DataCaptureMode: a capture mode that can be added to a context.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

interface DataCaptureMode {
    val dataCaptureContext: DataCaptureContext?

    var isEnabled: Boolean

    fun _dataCaptureModeImpl(): NativeDataCaptureMode

    fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?)
}
