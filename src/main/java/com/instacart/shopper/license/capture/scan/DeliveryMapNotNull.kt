/*
 * Unwraps an ISOptional holding an ISOrderDelivery for flatMap: the delivery is emitted once, and
 * an empty optional gives a stream that completes with no emission, so downstream only sees
 * present deliveries.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class DeliveryMapNotNull<T : Any, R> : Function<T, ObservableSource<ISOrderDelivery>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(delivery: T): ObservableSource<ISOrderDelivery> {
        // The casts throw if the input is not an ISOptional.
        val deliveryObservable = (delivery as ISOptional<*>).value as ISOrderDelivery?
        return if (deliveryObservable != null) {
            Observable.just(deliveryObservable)
        } else {
            ObservableEmpty.INSTANCE as Observable<ISOrderDelivery>
        }
    }
}
