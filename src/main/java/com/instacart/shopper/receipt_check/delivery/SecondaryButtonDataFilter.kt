/*
 * Passes only states whose data is loaded, which SecondaryButtonFlatMapper relies on.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Predicate

internal object SecondaryButtonDataFilter: Predicate<ReceiptCheckState> {
    override fun test(it: ReceiptCheckState): Boolean {
        return it.data != null
    }
}
