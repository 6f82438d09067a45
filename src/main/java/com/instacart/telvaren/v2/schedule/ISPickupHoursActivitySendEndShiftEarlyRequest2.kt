/*
 * Serves as the onErrorReturn fallback of the end-shift request. It logs the failure and turns it
 * into an Error carrying the throwable, so the stream finishes with an item instead of an error.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object ISPickupHoursActivitySendEndShiftEarlyRequest2 : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val t = (o as Throwable)
        TimberLogger.w(t, "Something went wrong when ending shift")
        return ISLce.Error<PickupHoursApi.LcePacketEndShift>(throwable = t)
    }
}
