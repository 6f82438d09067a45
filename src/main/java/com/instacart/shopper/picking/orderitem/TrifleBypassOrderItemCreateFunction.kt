package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Handles the response of a custom item POST made when checkout is bypassed.
 * The result is ignored and the step simply completes.
 */
internal object TrifleBypassOrderItemCreateFunction : Function<Any, Completable> {
    override fun apply(resultData: Any): Completable {
        // The cast throws if the response is not ISResultData. Otherwise the response is ignored.
        resultData as ISResultData<*>
        return Completable.complete()
    }
}
