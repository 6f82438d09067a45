/*
 * Holds one cycle count session: id, optional counted item, quantity, removed items, expiration
 * dates and location validation state.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CycleCountSession(
    val id: Long,
    val cycleCountItem: CycleCountItem?,
    val quantity: Double,
    val removedItems: List<RemovedItem>,
    val expirationDates: List<Date>,
    val itemLocationValidationState: ItemLocationValidationState,
)
