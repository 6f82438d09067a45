/*
 * Unwraps an optional batch for the analytics update; value() is read with no isPresent check.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object SendOrderItemUpdateToAnalyticsBatchFunction : Function<ISOptional<ISBatch>, ISBatch> {
    override fun apply(t: ISOptional<ISBatch>): ISBatch {
        return t.value()
    }
}
