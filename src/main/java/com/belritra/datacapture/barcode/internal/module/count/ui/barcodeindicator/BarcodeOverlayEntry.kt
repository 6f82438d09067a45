package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode

/**
 * Holds a tracked barcode together with its overlay info and dot size.
 */
internal class BarcodeOverlayEntry(
    val barcode: TrackedBarcode,
    val overlayInfo: OverlayInfo,
    val dotSize: Float
)
