/*
 * Dashboard result with no data for a vehicle selection update; as a plain class, it compares by
 * identity.
 */
package com.instacart.shopper.lfw.dashboard

internal class VehicleSelectionUpdateResult : LfwDashboardResult()
