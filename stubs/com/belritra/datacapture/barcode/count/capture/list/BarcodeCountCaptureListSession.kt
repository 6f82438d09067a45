// Stand-in for the scanning SDK's barcode-count capture list session: the native session of a list, read
// through the given provider each time it is needed.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListSession

class BarcodeCountCaptureListSession internal constructor(
    private val sessionProvider: () -> NativeBarcodeCountCaptureListSession,
) {
    fun _impl(): NativeBarcodeCountCaptureListSession = sessionProvider()

    /** The tracked barcodes that are in the list. */
    val correctBarcodes: List<TrackedBarcode> get() = _impl().correctBarcodes.map { TrackedBarcode(it) }

    /** The tracked barcodes not in the list that the user accepted. */
    val acceptedBarcodes: List<TrackedBarcode> get() = _impl().acceptedBarcodes.map { TrackedBarcode(it) }

    /** The tracked barcodes not in the list that the user rejected. */
    val rejectedBarcodes: List<TrackedBarcode> get() = _impl().rejectedBarcodes.map { TrackedBarcode(it) }
}
