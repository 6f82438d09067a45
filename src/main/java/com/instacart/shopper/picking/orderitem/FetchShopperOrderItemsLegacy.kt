/*
 * Checks the HTTP status of an order-items result, turning a 202 into a retry signal and passing
 * every other result through unchanged.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.api.ext.TriggerRetryException
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

internal object FetchShopperOrderItemsLegacy : Function<ISResultData<*>, ISResultData<*>> {
    override fun apply(result: ISResultData<*>): ISResultData<*> = when (result.statusCode()) {
        // Throwing here errors the stream with TriggerRetryException, which a retry handler
        // further along can match on.
        202 -> {
            throw TriggerRetryException("Retry requested for legacy fetch shopper order items")
        }
        else -> result
    }
}
