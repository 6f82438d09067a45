/*
 * Unwraps an ISOptional into its ISBatch via value(); the load stream applies it only after
 * filtering on isPresent.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object AgeVerifiedBatchValue : Function<Any, ISBatch> {
    override fun apply(t: Any): ISBatch = (t as ISOptional<*>).value() as ISBatch
}
