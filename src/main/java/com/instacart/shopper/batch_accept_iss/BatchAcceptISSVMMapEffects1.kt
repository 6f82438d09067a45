package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Function

/**
 * Maps an event to a result carrying the effects produced for it.
 */
class BatchAcceptISSVMMapEffects1<T>(private val effects: (BatchAcceptISSEvent) -> List<BatchAcceptISSEffect>) : Function<BatchAcceptISSEvent, BatchAcceptISSResult> {
    /**
     * The effects list is wrapped as given, including when it is empty.
     */
    override fun apply(event: BatchAcceptISSEvent) = BatchAcceptISSResult.Effects(effects(event))
}
