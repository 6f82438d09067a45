/*
 * Unwraps a network result to its YourDayResponse payload; a null payload or a different type
 * throws.
 */
package com.instacart.shopper.yourday

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object YourDayMetricsDataMapper : Function<ISResultData<*>, YourDayResponse> {
    override fun apply(result: ISResultData<*>): YourDayResponse {
        return result.data!! as YourDayResponse
    }
}
