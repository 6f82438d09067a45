/*
 * Unwraps an ISOptional batch into the batch itself for an Rx chain; any other input makes the
 * cast throw.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.functions.Function

internal object UnwrapOptionalBatchFunction : Function<Any, ISBatch> {
    override fun apply(t: Any): ISBatch {
        val maybeIncomplete = t as ISOptional<ISBatch>
        return maybeIncomplete.value()
    }
}
