/*
 * Turns one flag emission into a Single of the batch by taking the first value of its batch
 * stream.
 */
package com.instacart.shopper.internaltools

import io.reactivex.rxjava3.functions.Function

class DeveloperApiImplObserveMarkAllPickingItemsFound1(
    private val impl: DeveloperApiImpl,
    private val batchId: Long
) : Function<Any,
    Any> {
    override fun apply(t: Any): Any {
        t as Unit
        // firstOrError fails the Single if the stream completes before emitting.
        return impl.batchRepo.batchStream(batchId, true)
            .firstOrError()
            .map(
                 DeveloperApiImplObserveMarkAllPickingItemsFound1_1())
    }
}
