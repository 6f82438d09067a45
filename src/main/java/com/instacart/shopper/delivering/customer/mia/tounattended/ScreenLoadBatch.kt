/*
 * Unwraps the batch from an optional by a hard cast, so an empty or non-batch value throws here
 * instead of being filtered out.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object ScreenLoadBatch : Function<ISOptional<*>, ISBatch> {
    override fun apply(t: ISOptional<*>): ISBatch {
        return t.value() as ISBatch
    }
}
