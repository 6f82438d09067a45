/*
 * Maps an ISResultCompleted to an ISLce for the waitlist-ids packet: an IOException throwable
 * becomes Error, and anything else, including no throwable, becomes Content.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.network.ISResultCompleted
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

import java.io.IOException

class WaitlistIdsResultMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // This Error wraps a new empty packet rather than the throwable.
        return if ((t as ISResultCompleted).throwable is IOException) {
            ISLce.Error<PickupHoursApi.LcePacketSaveWaitlistIds>(
                PickupHoursApi.LcePacketSaveWaitlistIds()
            )
        } else {
            ISLce.Content<PickupHoursApi.LcePacketSaveWaitlistIds>(
                PickupHoursApi.LcePacketSaveWaitlistIds()
            )
        }
    }
}
