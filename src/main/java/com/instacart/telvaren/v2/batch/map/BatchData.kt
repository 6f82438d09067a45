/*
 * Holds one batch together with the warehouse, locations and deliveries that
 * BatchToBatchDataMapper narrowed to a single warehouse id; nullable fields stay null when nothing
 * matches.
 */
package com.instacart.telvaren.v2.batch.map

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery

data class BatchData(
    val batch: ISBatch,
    val warehouse: ISWarehouse?,
    val warehouseLocation: ISWarehouseLocation?,
    val primaryWarehouseLocation: ISWarehouseLocation?,
    val potentialWarehouseLocations: ArrayList<ISWarehouseLocation>,
    val orderDeliveries: List<ISOrderDelivery>
)
