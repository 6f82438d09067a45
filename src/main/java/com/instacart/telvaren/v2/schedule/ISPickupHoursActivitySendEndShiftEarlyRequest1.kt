/*
 * Maps the completed end-shift request result into an ISLce state for the screen. It chooses Error
 * or Content by whether the result holds a throwable, and each branch wraps a newly built
 * LcePacketEndShift.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.network.ISResultCompleted
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.io.IOException

internal object ISPickupHoursActivitySendEndShiftEarlyRequest1 : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Any input other than an ISResultCompleted throws ClassCastException inside the map step.
        val result = o as ISResultCompleted
        // A result with any throwable becomes Error. A result with none
        // becomes Content.
        return if (result.throwable != null) {
            ISLce.Error<PickupHoursApi.LcePacketEndShift>(PickupHoursApi.LcePacketEndShift())
        } else {
            ISLce.Content(PickupHoursApi.LcePacketEndShift())
        }
    }
}
