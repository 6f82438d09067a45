/*
 * Maps a failure into a Single that succeeds with an ISResultCompleted wrapping the throwable,
 * rather than letting the error propagate downstream.
 */
package com.instacart.shopper.last_mile_delivery

import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object SendParkingInfoMapper : Function<Throwable, Single<ISResultCompleted>> {
    override fun apply(throwable: Throwable): Single<ISResultCompleted> {
        return Single.just(ISResultCompleted(throwable = throwable))
    }
}
