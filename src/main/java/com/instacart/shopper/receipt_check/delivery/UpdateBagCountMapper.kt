/*
 * Turns a bag count event into the result carrying the same bag count, for the state update.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Function

internal object UpdateBagCountMapper: Function<ReceiptCheckEvent.UpdateBagCount, ReceiptCheckResult.UpdateBagCount> {
    override fun apply(it: ReceiptCheckEvent.UpdateBagCount): ReceiptCheckResult.UpdateBagCount {
        return ReceiptCheckResult.UpdateBagCount(it.bagCount)
    }
}
