/*
 * Keeps the latest barcode in a relay seeded with an empty optional, so a new subscriber gets a
 * value at once; putBarcode wraps each code, null included, and emits it.
 */
package com.instacart.shopper.picking.product.verification.interactions

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay

class ProductVerificationInteractionImpl : ProductVerificationInteraction {

    @JvmField
    val observable: BehaviorRelay<ISOptional<String>> = BehaviorRelay.createDefault(ISOptional<String>(null))
    /**
     * Returns the same relay instance as observable.
     */
    override val barcode: BehaviorRelay<ISOptional<String>>
        get() = observable

    override fun putBarcode(code: String?) {
        observable.accept(ISOptional(code))
    }
}
