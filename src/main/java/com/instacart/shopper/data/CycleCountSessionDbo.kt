/*
 * Holds one cycle-count session as an immutable value, linking an optional CycleCountItem to a
 * quantity, removed items and expiration dates, a creation time and a validation state. Five of
 * the seven fields pass through adapters grouped in the nested Adapter; only id and quantity do
 * not.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import java.util.Date

/**
 * Unlike CycleCountDbo, quantity and both lists are nullable here, so null stays distinct from 0.0
 * or an empty list.
 */
data class CycleCountSessionDbo(
    val id: Long,
    val cycle_count_item: CycleCountItem?,
    val quantity: Double?,
    val removed_items: List<RemovedItem>?,
    val expiration_dates: List<Date>?,
    val created_at: Date,
    val validation_state: ItemLocationValidationState
) {
    /**
     * Same one-field-per-line layout as the other rows; a null list prints as null, and an empty
     * one prints as [].
     */
    override fun toString(): String = """
    |CycleCountSessionDbo [
    |  id: $id
    |  cycle_count_item: $cycle_count_item
    |  quantity: $quantity
    |  removed_items: $removed_items
    |  expiration_dates: $expiration_dates
    |  created_at: $created_at
    |  validation_state: $validation_state
    |]
    """.trimMargin()

    /**
     * Uses the same adapter types as CycleCountDbo for created_at and the Date list.
     */
    class Adapter(
        val cycle_count_itemAdapter: ISEntitySqlDelightAdapter<CycleCountItem>,
        val removed_itemsAdapter: ISListSqlDelightAdapter<RemovedItem, List<RemovedItem>>,
        val expiration_datesAdapter: ISListSqlDelightAdapter<Date, List<Date>>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter,
        val validation_stateAdapter: ISCustomSqlDelightAdapter<ItemLocationValidationState>
    )
}
