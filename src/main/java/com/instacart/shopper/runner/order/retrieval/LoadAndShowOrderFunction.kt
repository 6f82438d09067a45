package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.runner.addon.order.push.handling.ShowSheetEvent
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a ShowSheetEvent to the order load for its batch and deliveries. The input must be a
 * ShowSheetEvent and client a RunnerOrderRetrievalVM, or the casts throw ClassCastException.
 */
class LoadAndShowOrderFunction(val client: Any) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val event = input as ShowSheetEvent
        val client = this.client as RunnerOrderRetrievalVM
        return client.loadOrder(event.batchId, event.deliveryIds)
            .map(LoadAndShowOrderMapper(client))
            .toObservable()
            .onErrorResumeNext(LoadAndShowOrderErrorHandler)
    }
}
