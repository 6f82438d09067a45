/*
 * Turns an error into a successful Single holding an ISResultCompleted that carries the throwable,
 * so downstream code receives the failure as a value.
 */
package com.instacart.shopper.last_mile_delivery

import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ContactStoreViaPhoneMapper : Function<Throwable, Single<ISResultCompleted>> {
    override fun apply(throwable: Throwable): Single<ISResultCompleted> {
        return Single.just(ISResultCompleted(throwable = throwable))
    }
}
