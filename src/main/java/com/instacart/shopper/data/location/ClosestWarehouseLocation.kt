/*
 * Carries the result of warehouse pairing: the shopper location, the nearest warehouse if any, the
 * permission and provider flags, and a distance limit.
 */
package com.instacart.shopper.data.location

import com.instacart.shopper.location.Location

data class ClosestWarehouseLocation(
    val shopperLocation: Location?,
    val warehouseLocation: Whl?,
    val areLocationPermissionsGranted: Boolean,
    val isLocationEnabled: Boolean,
    val maximumDistance: Double = 700.0
) {
    data class Whl(val id: Long, val location: Location)
}
