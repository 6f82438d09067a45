package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.core.ui.style.Brush

internal class BrushProvider(
    private val owner: IndicatorContext,
) {
    fun getBrush(trackedBarcode: TrackedBarcode): Brush? = when {
        // With DOT style or the accessible scheme, every status takes its brush from
        // owner.brushes. Otherwise, Recognized and NotInList get fixed brushes, and the other
        // statuses use owner.brushes.
        owner.dotStyle == NativeBarcodeCountBasicOverlayStyle.DOT ||
            owner.colorScheme == NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> {
            val status = owner.barcodeStatus(trackedBarcode, ScanStatus2.SCANNED)
            owner.brushes.brushFor(trackedBarcode, status)
        }
        else -> {
            when (val status = owner.barcodeStatus(trackedBarcode, ScanStatus2.SCANNED)) {
                BarcodeStatus.Recognized -> Brush(0xff2ec1ce.toInt(), 0, 0f)
                BarcodeStatus.NotInList -> Brush(0xfffa4446.toInt(), 0, 0f)
                else -> owner.brushes.brushFor(trackedBarcode, status)
            }
        }
    }
}
