/*
 * Holds one cycle-count entry as an immutable value: an optional product, location and inventory
 * item, plus a state, creation time, counted quantity, expiration dates, audit reason and
 * order_index. The nested Adapter holds one adapter for each field that is not a plain number, so
 * seven of the ten fields go through an adapter, while id, quantity and order_index do not.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.data.wms.cycle_count.AuditReason
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import java.util.Date

/**
 * quantity is a Double, so fractional counts such as 2.5 fit; item_expiration_dates is non-null,
 * so having no dates means an empty list rather than null.
 */
data class CycleCountDbo(
    val id: Long,
    val product: ProductDetails?,
    val location: ProductLocation?,
    val state: CycleCountItem.State,
    val created_at: Date,
    val inventory_item: InventoryItem?,
    val quantity: Double,
    val item_expiration_dates: List<Date>,
    val audit_reason: AuditReason,
    val order_index: Long
) {
    /**
     * Prints each field on its own line; lists print in bracketed element form and nulls print as
     * null.
     */
    override fun toString(): String = """
    |CycleCountDbo [
    |  id: $id
    |  product: $product
    |  location: $location
    |  state: $state
    |  created_at: $created_at
    |  inventory_item: $inventory_item
    |  quantity: $quantity
    |  item_expiration_dates: $item_expiration_dates
    |  audit_reason: $audit_reason
    |  order_index: $order_index
    |]
    """.trimMargin()

    /**
     * created_at uses a non-generic adapter type, unlike the generic Date adapter in
     * ConversationDbo, and the list adapter names both the element type and the list type.
     */
    class Adapter(
        val productAdapter: ISEntitySqlDelightAdapter<ProductDetails>,
        val locationAdapter: ISEntitySqlDelightAdapter<ProductLocation>,
        val stateAdapter: ISCustomSqlDelightAdapter<CycleCountItem.State>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter,
        val inventory_itemAdapter: ISEntitySqlDelightAdapter<InventoryItem>,
        val item_expiration_datesAdapter: ISListSqlDelightAdapter<Date, List<Date>>,
        val audit_reasonAdapter: ISCustomSqlDelightAdapter<AuditReason>
    )
}
