/*
 * Defines the two outcomes a warehouse location check emits: a located result carrying the batch,
 * store, shopper position, distance and whether to prompt, or an error whose cause may be null.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.location.LatLng

sealed class WarehouseLocationCheckEffect {

    data class ShoppingLocationCheckEffect(
        val batch: ISBatch,
        val warehouseLocation: ISWarehouseLocation,
        val shopperLocation: LatLng,
        val showPrompt: Boolean,
        val distanceToStore: Double
    ) : WarehouseLocationCheckEffect()

    data class Error(val error: Throwable?) : WarehouseLocationCheckEffect()
}
