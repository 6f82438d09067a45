/*
 * Turns any error from the disk space chain into an Unknown status that carries the throwable, so
 * the stream emits instead of failing.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.app.health.v2.NetworkCheckApi

import io.reactivex.rxjava3.functions.Function

object DiskSpaceErrorToUnknownStatus : Function<Throwable, NetworkCheckApi.Status> {
    override fun apply(t: Throwable): NetworkCheckApi.Status = NetworkCheckApi.Status.Unknown(throwable = t)
}
