package com.instacart.shopper.checkout.steps.ui

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.ISTrackingBarcode

/**
 * The barcode's meta factory; a barcode without an encoding is drawn as a QR code, and one without
 * a value encodes "".
 */
fun ISTrackingBarcode.toBarcodeMetaFactory(): PaymentBypassBarcodeMetaFactory {
    return PaymentBypassBarcodeMetaFactory(
        encoding ?: BarcodeEncoding.QR_CODE,
        encodedValue ?: "",
        encodingHints,
    )
}
