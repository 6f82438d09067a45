/*
 * One target warehouse location with both ids, name, logo URL, coordinates, and separate display
 * and navigation addresses.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.location.LatLng

data class DestinationWarehouse(
    val warehouseId: Long,
    val warehouseLocationId: Long,
    val name: String,
    val warehouseLogoUrl: String,
    val latLng: LatLng,
    val displayAddress: String,
    val navigationAddress: String
)
