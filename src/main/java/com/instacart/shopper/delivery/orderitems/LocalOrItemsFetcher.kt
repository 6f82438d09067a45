/*
 * Chooses where the screen's items come from. Items cached on the delivery are emitted at once
 * with the delivery's customer first name; otherwise the service is queried on the IO dispatcher.
 * Either way the result is the Triple that TranslationJoiner expects, with the MPI hacking flag
 * carried through.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

internal class LocalOrItemsFetcher(private val impl: GetDeliveryItemsImpl) : Function<
    Pair<ISOptional<ISOrderDelivery>, Boolean>,
    Observable<Triple<List<ISOrderItem>, String, Boolean>>
    > {
    override fun apply(
        tuple: Pair<ISOptional<ISOrderDelivery>, Boolean>
    ): Observable<Triple<List<ISOrderItem>, String, Boolean>> {
        val (deliveryOptional, hasMpiHackingEnabled) = tuple

        // An empty optional, or a delivery whose orderItems is null or empty, yields null, which
        // sends control to the remote fetch.
        val cachedItems = deliveryOptional.takeIf {
            !it.isEmpty && !it.value().orderItems.isNullOrEmpty()
        }?.value()

        return when {
            cachedItems != null && cachedItems.orderItems.isNotEmpty() -> {
                val orderItems = cachedItems.orderItems
                // A missing first name becomes an empty string, and this path does not log it.
                val customerName = cachedItems.customerFirstName ?: ""
                Observable.just(Triple(orderItems, customerName, hasMpiHackingEnabled))
            }
            else -> rxSingle(impl.ioDispatcher) {
                impl.fetchRemoteItems()
            }.retryExponential(1).toObservable().map(CustomerNameLogger(impl, hasMpiHackingEnabled))
        }
    }
}
