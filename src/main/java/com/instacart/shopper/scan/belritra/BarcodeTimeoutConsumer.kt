/*
 * Runs when the two-second barcode wait started by SmartLabelCaptureListener ends, and reports the
 * owner's held barcode with whatever weight it has, which may be null.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.ext.isNotBlankNorNull

import io.reactivex.rxjava3.functions.Consumer

class BarcodeTimeoutConsumer(
    private val owner: SmartLabelCaptureListener
) : Consumer<Long> {
    override fun accept(t: Long) {
        // Sends nothing when the owner has no barcode with non-blank data.
        if (owner.barcodeData?.data.isNotBlankNorNull()) {
            val data = owner.barcodeData?.data
            val symbology = owner.barcodeData?.symbology

            if (data != null && symbology != null) {
                val barcode = SmartLabelCaptureListener.createISBarcode(data, symbology)
                owner.listener.onDataExtracted(barcode, owner.weightField)
            }
        }
    }
}
