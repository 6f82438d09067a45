// Stand-in for the scanning SDK's sizes of tracked barcodes' indicators: one indicator's side in
// pixels, the base indicator size.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal object TrackedBarcodeHelper {
    val indicatorSize: Float get() = IndicatorSizes.baseSize
}
