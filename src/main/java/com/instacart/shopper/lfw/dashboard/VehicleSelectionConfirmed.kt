/*
 * Dashboard event carrying the id of the confirmed vehicle selection, compared by value.
 */
package com.instacart.shopper.lfw.dashboard

internal data class VehicleSelectionConfirmed(
    val vehicleId: String,
) : LfwDashboardEvent()
