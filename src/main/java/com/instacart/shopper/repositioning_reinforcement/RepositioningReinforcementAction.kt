/*
 * Carries a batch start time, which may be null, plus the warehouse id and coordinates into
 * ExecuteMessageFunction.
 */
package com.instacart.shopper.repositioning_reinforcement

import com.instacart.shopper.location.LatLng
import java.util.Date

data class RepositioningReinforcementAction(
    val batchStartTime: Date?,
    val warehouseLocation: WarehouseLocation
) {
    data class WarehouseLocation(
        val id: Long,
        val latLng: LatLng
    )
}
