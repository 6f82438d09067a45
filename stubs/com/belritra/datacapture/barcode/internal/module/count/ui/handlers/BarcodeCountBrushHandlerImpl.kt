// Stand-in for the scanning SDK's brushes of a count's barcodes: the brush each status is drawn
// with, in the colours the indicators use. Barcodes that are not scanned or are filtered out have
// none.
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.IndicatorHelper
import com.belritra.datacapture.core.ui.style.Brush

internal class BarcodeCountBrushHandlerImpl {

    private val brushes = mapOf(
        BarcodeStatus.Recognized to Brush(0xff2ec1ce.toInt(), 0, 0f),
        BarcodeStatus.NotInList to Brush(0xfffa4446.toInt(), 0, 0f),
        BarcodeStatus.Accepted to Brush(IndicatorHelper.acceptedColor, 0, 0f),
        BarcodeStatus.Rejected to Brush(IndicatorHelper.rejectedColor, 0, 0f),
    )

    fun getBrush(barcode: TrackedBarcode, status: BarcodeStatus): Brush? = brushes[status]
}
