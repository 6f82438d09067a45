// Stand-in for the scanning SDK's barcode-count capture list session: the native session of a list, read
// through the given provider each time it is needed.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListSession

class BarcodeCountCaptureListSession internal constructor(
    private val sessionProvider: () -> NativeBarcodeCountCaptureListSession,
) {
    fun _impl(): NativeBarcodeCountCaptureListSession = sessionProvider()
}
