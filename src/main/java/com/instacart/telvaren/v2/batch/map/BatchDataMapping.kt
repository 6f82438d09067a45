package com.instacart.telvaren.v2.batch.map

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation

/**
 * True if the batch's potential location with the same id as [location] belongs to the warehouse [warehouseId].
 */
internal fun hasWarehouse(
    location: ISWarehouseLocation,
    batch: ISBatch,
    warehouseId: Long
): Boolean {
    // False when the list is empty or no id matches. A location with a null warehouse never
    // matches.
    batch.allPotentialWarehouseLocations.forEach {
        if (location.id == it.id && it.warehouse?.id == warehouseId) return true
    }
    return false
}
