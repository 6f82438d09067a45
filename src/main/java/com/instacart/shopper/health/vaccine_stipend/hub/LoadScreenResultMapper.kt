/*
 * Converts a network ISResultData into a LoadScreen result for the view model.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendStatus
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object LoadScreenResultMapper : Function<ISResultData<*>, VaccineHubResult> {
    override fun apply(t: ISResultData<*>): VaccineHubResult {
        // Throws if data is null or not a VaccineStipendStatus; in the view model's chain that
        // throw becomes an ISLce.Error.
        return VaccineHubResult.LoadScreen(statusData = t.data!! as VaccineStipendStatus)
    }
}
