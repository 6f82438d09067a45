/*
 * Converts any error in the push check chain into an Unknown status holding the throwable;
 * pushCheckStatus creates a new instance on each call.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.app.health.v2.NetworkCheckApi

import io.reactivex.rxjava3.functions.Function

internal class ThrowableToUnknownStatus : Function<Throwable, NetworkCheckApi.Status> {
    override fun apply(t: Throwable): NetworkCheckApi.Status = NetworkCheckApi.Status.Unknown(throwable = t)
}
