/*
 * Wraps the batch ISLce from the handoff flow in a ManualHandoffResult, whether it is Loading,
 * Content or Error.
 */
package com.instacart.shopper.store_status.order_details

import com.telvaren.mvi.ISLce
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.functions.Function

object ManualHandoffLceMapper : Function<ISLce<ISBatch>, OrderDetailsResult> {
    override fun apply(t: ISLce<ISBatch>): OrderDetailsResult {
        return OrderDetailsResult.ManualHandoffResult(t)
    }
}
