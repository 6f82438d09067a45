/*
 * Rx mapping step that casts its input to Throwable, logs it as a warning and wraps it in an
 * ISLce.Error for the save-shifts packet; input that is not a Throwable throws ClassCastException.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

class SaveShiftsErrorMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val throwable = t as Throwable
        TimberLogger.w(throwable, "Something went wrong when saving hours")
        return ISLce.Error<PickupHoursApi.LcePacketSaveShifts>(throwable = throwable)
    }
}
