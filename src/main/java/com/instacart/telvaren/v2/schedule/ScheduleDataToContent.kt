package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ScheduleDataToContent : Function<ISResultData<ISShiftDayAvailabilities>, Any> {
    /**
     * A result with null data throws NullPointerException instead of mapping.
     */
    override fun apply(t: ISResultData<ISShiftDayAvailabilities>) = ISLce.Content(t.data!!)
}
