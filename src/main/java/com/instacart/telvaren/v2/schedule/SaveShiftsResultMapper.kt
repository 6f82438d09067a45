/*
 * Maps an ISResultCompleted to an ISLce for the save-shifts packet: an IOException throwable
 * becomes Error, and anything else, including other throwables or none, becomes Content.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.network.ISResultCompleted
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

import java.io.IOException

class SaveShiftsResultMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val isResultCompleted = t as ISResultCompleted
        // This Error is built from a new empty packet rather than from the throwable.
        return if (isResultCompleted.throwable is IOException) {
            ISLce.Error<PickupHoursApi.LcePacketSaveShifts>(
                PickupHoursApi.LcePacketSaveShifts()
            )
        } else {
            ISLce.Content<PickupHoursApi.LcePacketSaveShifts>(
                PickupHoursApi.LcePacketSaveShifts()
            )
        }
    }
}
