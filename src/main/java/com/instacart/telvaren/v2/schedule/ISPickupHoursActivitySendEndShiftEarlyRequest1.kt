package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.network.ISResultCompleted
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.io.IOException

internal object ISPickupHoursActivitySendEndShiftEarlyRequest1 : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val result = o as ISResultCompleted
        // Only an IOException becomes Error. A result with any other throwable, or with none,
        // becomes Content.
        return if (result.throwable is IOException) {
            ISLce.Error<PickupHoursApi.LcePacketEndShift>(PickupHoursApi.LcePacketEndShift())
        } else {
            ISLce.Content(PickupHoursApi.LcePacketEndShift())
        }
    }
}
