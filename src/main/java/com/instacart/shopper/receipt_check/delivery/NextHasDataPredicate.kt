package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Predicate

/**
 * Accepts a state only when its data is non-null; states that still lack data are filtered out.
 */
object NextHasDataPredicate : Predicate<ReceiptCheckState> {
    override fun test(state: ReceiptCheckState): Boolean {
        return state.data != null
    }
}
