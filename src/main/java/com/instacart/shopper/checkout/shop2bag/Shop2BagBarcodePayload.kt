/*
 * Holds a scanned barcode string with its currency, total price and unit count.
 */
package com.instacart.shopper.checkout.shop2bag

data class Shop2BagBarcodePayload(
    val barcodeString: String,
    val currency: String?,
    val totalPrice: Double,
    val unitCount: Int,
)
