/*
 * Results from the view model: loaded status data for the state, or an effect to emit.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendStatus

sealed class VaccineHubResult {
    data class LoadScreen(val statusData: VaccineStipendStatus) : VaccineHubResult()
    data class TriggerEffect(val effect: VaccineHubEffect) : VaccineHubResult()
}
