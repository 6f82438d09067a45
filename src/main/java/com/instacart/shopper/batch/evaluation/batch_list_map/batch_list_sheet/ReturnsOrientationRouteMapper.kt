/*
 * Emits one DeliveryOrientationRoute for the captured batch id when the flag is true. Otherwise it
 * returns an empty stream that completes without emitting.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.delivery.orientation.DeliveryOrientationRoute

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ReturnsOrientationRouteMapper(private val batchId: Long) : Function<Boolean, Observable<DeliveryOrientationRoute>> {
    override fun apply(it: Boolean) = if (it) {
        Observable.just(DeliveryOrientationRoute(batchId))
    } else {
        Observable.empty()
    }
}
