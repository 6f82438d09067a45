/*
 * A click handler for the warehouse row. Each tap emits a RouteEvent to the batch map, carrying
 * this batch's id and the warehouse's id. The whole warehouse object is held, but only its
 * warehouse_id is read, and only when the row is tapped.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.navigation.Route
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails

private class WarehouseLocationAction(
    private val events: (BatchDetailsEvent) -> Unit,
    private val batchId: Long,
    private val warehouse: BatchDetails.Warehouse
) : () -> Unit {
    override fun invoke() {
        events(
            BatchDetailsEvent.RouteEvent(
                route = Route.Batch.BatchMap(
                    batchId = batchId,
                    warehouseId = warehouse.warehouse_id
                )
            )
        )
    }
}

/** The warehouse row's click handler, as the batch details list builds it. */
internal fun warehouseLocation(events: (BatchDetailsEvent) -> Unit, batchId: Long, warehouse: BatchDetails.Warehouse): () -> Unit =
    WarehouseLocationAction(events, batchId, warehouse)
