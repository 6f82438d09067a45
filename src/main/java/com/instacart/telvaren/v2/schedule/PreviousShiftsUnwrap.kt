/*
 * RxJava mapping function that extracts the shift-day list from a result; a null data field throws
 * NullPointerException.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

object PreviousShiftsUnwrap : Function<ISResultData<List<ISShiftDay>>, List<ISShiftDay>> {
    override fun apply(t: ISResultData<List<ISShiftDay>>): List<ISShiftDay> = t.data!!
}
