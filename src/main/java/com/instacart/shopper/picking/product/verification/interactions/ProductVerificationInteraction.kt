/*
 * Declares a barcode relay that replays its latest value to subscribers, plus a method that
 * publishes barcodes.
 */
package com.instacart.shopper.picking.product.verification.interactions

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay

interface ProductVerificationInteraction {
    val barcode: BehaviorRelay<ISOptional<String>>
    fun putBarcode(code: String?)
}
