/*
 * Dashboard effect carrying the vehicle selection interstitial to show, compared by value as a
 * data class.
 */
package com.instacart.shopper.lfw.dashboard

import com.instacart.shopper.lfw.LfwVehicleSelectionInterstitial

internal data class ShowVehicleSelectionEffect(
    val interstitial: LfwVehicleSelectionInterstitial,
)  : LfwDashboardEffect()
