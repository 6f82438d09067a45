package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.core.ui.style.Brush

internal class BrushProvider(
    val presenter: IndicatorContext,
) {
    fun brushFor(trackedBarcode: TrackedBarcode): Brush? = when {
        // With DOT style or the accessible scheme, every status takes its brush from
        // the brush handler. Otherwise, Recognized and NotInList get fixed brushes, and the other
        // statuses use the brush handler.
        presenter.style == NativeBarcodeCountBasicOverlayStyle.DOT ||
            presenter.colorScheme == NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> {
            val status = presenter.barcodeStatusFor(trackedBarcode, ScanState.SCANNED)
            presenter.brushHandler.getBrush(trackedBarcode, status)
        }
        else -> {
            when (val status = presenter.barcodeStatusFor(trackedBarcode, ScanState.SCANNED)) {
                BarcodeStatus.Recognized -> Brush(0xff2ec1ce.toInt(), 0, 0f)
                BarcodeStatus.NotInList -> Brush(0xfffa4446.toInt(), 0, 0f)
                else -> presenter.brushHandler.getBrush(trackedBarcode, status)
            }
        }
    }
}
