package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush

/**
 * Binds a barcode to a two-argument brush provider, leaving the status as the only parameter.
 */
internal class BrushProviderAdapter(
    private val brushProvider: (TrackedBarcode, BarcodeStatus) -> Brush,
    private val barcode: TrackedBarcode
) : (BarcodeStatus) -> Brush? {
    /**
     * Every call uses the barcode bound at construction. Only the status changes between calls.
     */
    override fun invoke(statusParam: BarcodeStatus): Brush {
        return brushProvider(barcode, statusParam)
    }

}
