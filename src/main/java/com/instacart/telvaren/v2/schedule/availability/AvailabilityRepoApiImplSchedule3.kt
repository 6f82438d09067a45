/*
 * Final schedule step: it returns the result's data. A result with null data throws
 * NullPointerException, and that error ends the stream.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object AvailabilityRepoApiImplSchedule3 : Function<ISResultData<ISSchedule>, ISSchedule> {
    override fun apply(v: ISResultData<ISSchedule>): ISSchedule {
        return v.data!!
    }
}
