/*
 * Turns one row of an order-item query result into a value of the caller's type T. The class is
 * itself a function of SqlCursor, so it can be handed to code that walks a cursor and calls it
 * once per row. For each row it reads sixty columns by position and turns integer flags into
 * Booleans. Text columns go through the column adapters on queries.database.OrderItemDboAdapter to
 * rebuild dates, lists and nested objects. Every value is then passed, in the same order, to the
 * mapper lambda that builds T, and the cursor must already sit on a row when invoke runs.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.BinAssignmentFlow
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ISRecentlyFoundItemInfo
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.OrderAhead
import com.instacart.shopper.data.orderitem.OrderItemChangeFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PreferencePickerFlow
import com.instacart.shopper.data.orderitem.ShelfVisualization
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.data.orderitem.StoreViewFeatures
import com.instacart.shopper.data.orderitem.UnfoundFlow
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.squareup.sqldelight.db.SqlCursor

/**
 * The order of the mapper's parameters fixes what each column index read in invoke means, so the
 * SELECT behind the cursor must return its columns in exactly this order. Adding, removing or
 * moving a parameter without moving the matching cursor read shifts every later value onto the
 * wrong argument. The compiler does not catch this when the two swapped columns share a type, such
 * as two Long or two String columns. Here queries is used only to reach the adapters, so each
 * OrderItemDboAdapter adapter read here must be set up on its database before the first row is
 * mapped.
 */
internal class OrderItemDboSelectMapper<T : Any>(
    private val mapper: (
        id: kotlin.Long,
        catalog_order_item_id: kotlin.Long,
        order_delivery_id: kotlin.Long,
        added_by_driver_id: kotlin.Long,
        item: ISItem,
        ordered_quantity: kotlin.Double,
        ordered_weight: kotlin.Double,
        delivered_quantity: kotlin.Double?,
        delivered_weight: kotlin.Double?,
        picked_at: java.util.Date?,
        replacement_notes: kotlin.String?,
        replacement_policy: kotlin.String?,
        special_instructions: kotlin.String?,
        recently_found_item_info: ISRecentlyFoundItemInfo?,
        status: ISOrderItem.OrderItemStatus?,
        picked_via: ISOrderItem.OrderItemSetVia?,
        scans: List<ISOrderItemScan>,
        order_item_changes: List<ISOrderItemChange>,
        substitute: ISItem?,
        in_flight_id: kotlin.Long,
        created_at: kotlin.Long,
        unit_configurations: List<ISUnitConfiguration>?,
        is_rx_item: kotlin.Boolean?,
        order_ahead: OrderAhead?,
        item_replacement_allowed: kotlin.Boolean,
        certified_delivery_item: kotlin.Boolean,
        is_ebt_funded: kotlin.Boolean,
        added_by_customer_after_picking_started: kotlin.Boolean,
        skip_refund_customer_review: kotlin.Boolean,
        skip_replace_customer_review: kotlin.Boolean,
        has_oos_friction: kotlin.Boolean,
        needs_id_verification: kotlin.Boolean,
        should_pick: kotlin.Boolean,
        bypass_weight_input_enabled: kotlin.Boolean,
        is_esl_flash_available: kotlin.Boolean,
        retailer_balance_on_hand_qty: kotlin.Double?,
        retailer_stock_level: StockLevel?,
        is_deferred: kotlin.Boolean?,
        balance_on_hand_prompt: ISBalanceOnHandPrompt?,
        unfound_flow: UnfoundFlow?,
        requires_item_image_match: kotlin.Boolean,
        nearby_item_images: List<kotlin.String>,
        shelf_visualization: ShelfVisualization?,
        order_item_change_flow: OrderItemChangeFlow?,
        original_item_row: PickingItemRow?,
        substitute_item_row: PickingItemRow?,
        is_critical_item: kotlin.Boolean,
        synchronized_at: java.util.Date?,
        parent_order_item_id: kotlin.Long?,
        is_partial_found: kotlin.Boolean,
        partial_replacement_flow: PartialReplacementFlow?,
        requires_sourced_imagery: kotlin.Boolean,
        preference_picker_flow: PreferencePickerFlow?,
        is_refund_not_allowed: kotlin.Boolean,
        validation_rules: List<HydraValidationRule>?,
        store_view_features: StoreViewFeatures?,
        substitute_validation_rules: List<HydraValidationRule>?,
        bin_assignment_flow: BinAssignmentFlow?,
        bin_assignment: BinAssignment?,
        multi_scan_flow: MultiScanFlow?,
    ) -> T,
    private val queries: OrderItemDboQueriesImpl,
) : (SqlCursor) -> T {
    // Columns read with !! are required: a SQL NULL there throws a NullPointerException and the
    // row is not mapped. Columns read through ?.let keep SQL NULL as null and skip the adapter, so
    // an adapter only ever decodes a non-null string. Integer flags become Booleans by comparison
    // with 1L, so a stored 1 gives true while 0, 2 or -1 all give false. For the nullable flags at
    // columns 22 and 37, NULL stays null rather than turning into false. Columns 7, 8, 35 and 48
    // are passed straight through and keep NULL as null.
    override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            queries.database.OrderItemDboAdapter.itemAdapter.decode(cursor.getString(4)!!),
            cursor.getDouble(5)!!,
            cursor.getDouble(6)!!,
            cursor.getDouble(7),
            cursor.getDouble(8),
            cursor.getString(9)?.let { queries.database.OrderItemDboAdapter.picked_atAdapter.decode(it) },
            cursor.getString(10),
            cursor.getString(11),
            cursor.getString(12),
            cursor.getString(13)?.let { queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it) },
            cursor.getString(14)?.let { queries.database.OrderItemDboAdapter.statusAdapter.decode(it) },
            cursor.getString(15)?.let { queries.database.OrderItemDboAdapter.picked_viaAdapter.decode(it) },
            queries.database.OrderItemDboAdapter.scansAdapter.decode(cursor.getString(16)!!),
            queries.database.OrderItemDboAdapter.order_item_changesAdapter.decode(cursor.getString(17)!!),
            cursor.getString(18)?.let { queries.database.OrderItemDboAdapter.substituteAdapter.decode(it) },
            cursor.getLong(19)!!,
            cursor.getLong(20)!!,
            cursor.getString(21)?.let { queries.database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it) },
            cursor.getLong(22)?.let { it == 1L },
            cursor.getString(23)?.let { queries.database.OrderItemDboAdapter.order_aheadAdapter.decode(it) },
            cursor.getLong(24)!! == 1L,
            cursor.getLong(25)!! == 1L,
            cursor.getLong(26)!! == 1L,
            cursor.getLong(27)!! == 1L,
            cursor.getLong(28)!! == 1L,
            cursor.getLong(29)!! == 1L,
            cursor.getLong(30)!! == 1L,
            cursor.getLong(31)!! == 1L,
            cursor.getLong(32)!! == 1L,
            cursor.getLong(33)!! == 1L,
            cursor.getLong(34)!! == 1L,
            cursor.getDouble(35),
            cursor.getString(36)?.let { queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it) },
            cursor.getLong(37)?.let { it == 1L },
            cursor.getString(38)?.let { queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it) },
            cursor.getString(39)?.let { queries.database.OrderItemDboAdapter.unfound_flowAdapter.decode(it) },
            cursor.getLong(40)!! == 1L,
            queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(cursor.getString(41)!!),
            cursor.getString(42)?.let { queries.database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it) },
            cursor.getString(43)?.let { queries.database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it) },
            cursor.getString(44)?.let { queries.database.OrderItemDboAdapter.original_item_rowAdapter.decode(it) },
            cursor.getString(45)?.let { queries.database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it) },
            cursor.getLong(46)!! == 1L,
            cursor.getString(47)?.let { queries.database.OrderItemDboAdapter.synchronized_atAdapter.decode(it) },
            cursor.getLong(48),
            cursor.getLong(49)!! == 1L,
            cursor.getString(50)?.let { queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it) },
            cursor.getLong(51)!! == 1L,
            cursor.getString(52)?.let { queries.database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it) },
            cursor.getLong(53)!! == 1L,
            cursor.getString(54)?.let { queries.database.OrderItemDboAdapter.validation_rulesAdapter.decode(it) },
            cursor.getString(55)?.let { queries.database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it) },
            cursor.getString(56)?.let { queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it) },
            cursor.getString(57)?.let { queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it) },
            cursor.getString(58)?.let { queries.database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it) },
            cursor.getString(59)?.let { queries.database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it) }
    )
}
