/*
 * Rx mapping function that wraps a batch in an ISOptional, so a present batch and an absent one
 * share one type downstream.
 */
package com.instacart.shopper.agent_support

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object BatchActiveOptional : Function<ISBatch, ISOptional<ISBatch>> {
    override fun apply(batch: ISBatch): ISOptional<ISBatch> {
        if (batch == null) {
            throw NullPointerException("value must be non-null")
        }
        return ISOptional(batch)
    }
}
