/*
 * Immutable data holding the selected warehouse location, the available locations and whether the
 * selection may change.
 */
package com.instacart.shopper.schedule.shift.day

import com.instacart.shopper.schedule.models.WarehouseLocation

data class WarehouseLocationRow(
    val selectedWarehouseLocation: WarehouseLocation,
    val warehouseLocations: List<WarehouseLocation>,
    val canChangeWarehouseLocation: Boolean
)
