// Stand-in for the scanning SDK's placement of barcode indicators: maps a barcode's frame location
// onto the capture view (when there is one) and scales the indicator to the barcode's width, at
// least half and at most the full indicator size.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.common.geometry.getCenter
import com.belritra.datacapture.core.ui.DataCaptureView
import kotlin.math.hypot

internal class IndicatorViewFactory(var dataCaptureView: DataCaptureView?) {

    fun indicatorInfoFor(barcode: TrackedBarcode): TrackedBarcodeInfo {
        val frameLocation = barcode.locationIgnoringLicense
        val location = dataCaptureView?.mapFrameQuadrilateralToView(frameLocation) ?: frameLocation
        return TrackedBarcodeInfo(barcode.globalId, location.getCenter(), scaleFor(frameLocation))
    }

    fun scaleFor(location: Quadrilateral): Float {
        val mapped = dataCaptureView?.mapFrameQuadrilateralToView(location) ?: location
        val width = hypot(mapped.topRight.x - mapped.topLeft.x, mapped.topRight.y - mapped.topLeft.y)
        return (width / TrackedBarcodeHelper.indicatorSize).coerceIn(0.5f, 1f)
    }
}
