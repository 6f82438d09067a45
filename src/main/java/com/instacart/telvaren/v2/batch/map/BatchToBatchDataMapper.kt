/*
 * Turns an ISBatch into a BatchData limited to one warehouse id. apply picks the matching
 * warehouse, the batch target location, the last matching primary location, the potential
 * locations and the ranked deliveries. It then wraps them in an already-completed Single, so
 * toBatchData can plug the mapper into flatMapSingle on a batch stream.
 */
package com.instacart.telvaren.v2.batch.map

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.utils.RankedDeliveryComparator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BatchToBatchDataMapper(private val warehouseId: Long) : Function<ISBatch, Single<BatchData>> {

    override fun apply(batch: ISBatch): Single<BatchData> {
        // Null when no warehouse in the batch has this id.
        val warehouse = batch.allWarehouses.firstOrNull { it.id == warehouseId }

        // hasWarehouse checks the potential-location entry with the same id, not the target's own
        // warehouse field, so a target absent from allPotentialWarehouseLocations gives null.
        val warehouseLocation = batch.warehouseLocation?.takeIf { batchTargetWarehouseLocation ->
            // Choose this location only if it is the batch target location with warehouseId
            hasWarehouse(batchTargetWarehouseLocation, batch, warehouseId)
        }

        // Primary locations are first swapped for their potential-location entries with the same
        // id, and those with no such entry are dropped; if primaries A and B both match the
        // warehouse, B is chosen.
        val primaryWarehouseLocation = batch.primaryWarehouseLocations
            .mapNotNull { primaryLocation ->
                batch.allPotentialWarehouseLocations.firstOrNull { primaryLocation.id == it.id }
            }
            // Last primary location whose warehouse matches warehouseId
            .lastOrNull { it.warehouse?.id == warehouseId }
            ?: run {
                // Log when none of the batch's WHLs has the warehouse
                TimberLogger.w(MissingWarehouseIdOnWHLsException(batch.id, warehouseId))
                // A missing primary location is only logged as a warning; the Single still
                // succeeds.
                null
            }

        // Keeps each location whose id has a potential-location entry with this warehouse id.
        val potentialWarehouseLocations = batch.allPotentialWarehouseLocations.filterTo(ArrayList()) {
            hasWarehouse(it, batch, warehouseId)
        }

        // Deliveries for other warehouses are dropped before ranking, and sortedWith returns a new
        // sorted list.
        val orderDeliveries = batch.orderDeliveries
            .filterTo(ArrayList()) { it.warehouseId == warehouseId }
            .sortedWith(RankedDeliveryComparator())

        return Single.just(
            BatchData(
                batch = batch,
                warehouse = warehouse,
                warehouseLocation = warehouseLocation,
                primaryWarehouseLocation = primaryWarehouseLocation,
                potentialWarehouseLocations = potentialWarehouseLocations,
                orderDeliveries = orderDeliveries
            )
        )
    }
}

/**
 * Narrows every batch the stream emits to the warehouse [warehouseId].
 */
fun Observable<ISBatch>.toBatchData(warehouseId: Long): Observable<BatchData> =
    flatMapSingle(BatchToBatchDataMapper(warehouseId))
