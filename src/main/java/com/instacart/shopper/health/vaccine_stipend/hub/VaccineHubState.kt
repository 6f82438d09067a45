/*
 * Screen state read by the controller; statusData survives later loading and error changes.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendStatus

data class VaccineHubState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val statusData: VaccineStipendStatus? = null,
)
