/*
 * Rx step that runs on each interval tick. It fetches the delivery's bags and wraps the returned
 * publisher as an observable source that flatMap can merge.
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.delivery.OrderDeliveryApi
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.schedulers.Schedulers

class PollDeliveryInterval<T, R>(
    val impl: BagPollApiImpl,
    val batchId: Long,
    val deliveryId: Long,
) : Function<Long, ObservableSource<out List<*>>> {

  override fun apply(it: Long): ObservableSource<out List<*>> {
    // The fetch subscribes on the io scheduler, so network work runs off the computation thread
    // that the interval ticks on.
    return ObservableFromPublisher(
        (impl.orderDeliveryRepoApi as OrderDeliveryApi)
            .fetchDeliveryBags(batchId, deliveryId)
            .subscribeOn(Schedulers.io())
    )
  }
}
