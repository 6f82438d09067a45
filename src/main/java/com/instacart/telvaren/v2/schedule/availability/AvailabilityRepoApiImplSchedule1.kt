/*
 * Reads the driver's variable-wage flag as the schedule chain's first step. It returns Any, so the
 * caller casts the result.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.functions.Function

object AvailabilityRepoApiImplSchedule1 : Function<ISDriver, Any> {
    override fun apply(v: ISDriver): Any {
        return v.isApplicableForVariableWages
    }
}
