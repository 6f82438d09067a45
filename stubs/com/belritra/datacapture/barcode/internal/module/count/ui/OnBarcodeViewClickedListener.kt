// Stand-in for the scanning SDK's listener of a tap on a barcode's indicator: told the view, the
// barcode, its status and the colour scheme in use.
package com.belritra.datacapture.barcode.internal.module.count.ui

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorView
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeStatus

internal fun interface OnBarcodeViewClickedListener {
    operator fun invoke(
        view: BarcodeIndicatorView,
        barcode: TrackedBarcode,
        status: BarcodeStatus,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
    )
}
