package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Predicate

/**
 * Accepts a state only when its data is non-null, so camera results wait for data.
 */
object CameraResultHasDataPredicate : Predicate<ReceiptCheckState> {
    override fun test(s: ReceiptCheckState): Boolean {
        return s.data != null
    }
}
