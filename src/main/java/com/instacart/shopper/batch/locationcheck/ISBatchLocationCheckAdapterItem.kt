/*
 * Holds one store row: its location, distance in miles, and whether it is chosen.
 */
package com.instacart.shopper.batch.locationcheck

import com.instacart.shopper.data.batch.ISWarehouseLocation

data class ISBatchLocationCheckAdapterItem(
    val warehouseLocation: ISWarehouseLocation,
    val distanceMiles: Double,
    val selected: Boolean
)
