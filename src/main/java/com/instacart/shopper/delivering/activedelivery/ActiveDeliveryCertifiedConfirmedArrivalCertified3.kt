/*
 * Maps a stream error to a Result.Error holding the throwable, with null as the second argument.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object ActiveDeliveryCertifiedConfirmedArrivalCertified3 : Function<Throwable, Result> {
    override fun apply(t: Throwable): Result {
        return Result.Error(t, null)
    }
}
