/*
 * Carries every column value for one order item row and, when invoked with a prepared statement,
 * writes them into parameters 1 through 59 in a fixed order. Plain numbers, strings and nullable
 * longs and doubles are bound directly. Booleans become 1L or 0L. Structured values, dates, enums
 * and lists are turned into strings by the matching column adapter, found through
 * queries.database.OrderItemDboAdapter. Because it implements Function1 over SqlPreparedStatement,
 * an instance can be handed to SQLDelight as the binder lambda, which calls invoke once the
 * statement is prepared.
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
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

/**
 * Each constructor parameter maps to exactly one statement index, in declaration order. The
 * exception is queries: it sits between added_by_driver_id and item and is not bound itself.
 * Adding or reordering a column means updating both the constructor and the index list in invoke,
 * so that they stay in step with the SQL placeholders.
 */
internal class OrderItemDboInsertOrReplaceBinder(
  private val id: Long?,
  private val catalog_order_item_id: Long,
  private val order_delivery_id: Long,
  private val added_by_driver_id: Long,
  private val queries: OrderItemDboQueriesImpl,
  private val item: ISItem,
  private val ordered_quantity: Double,
  private val ordered_weight: Double,
  private val delivered_quantity: Double?,
  private val delivered_weight: Double?,
  private val picked_at: Date?,
  private val replacement_notes: String?,
  private val replacement_policy: String?,
  private val special_instructions: String?,
  private val recently_found_item_info: ISRecentlyFoundItemInfo?,
  private val status: ISOrderItem.OrderItemStatus?,
  private val picked_via: ISOrderItem.OrderItemSetVia?,
  private val scans: List<ISOrderItemScan>,
  private val order_item_changes: List<ISOrderItemChange>,
  private val substitute: ISItem?,
  private val in_flight_id: Long,
  private val unit_configurations: List<ISUnitConfiguration>?,
  private val is_rx_item: Boolean?,
  private val order_ahead: OrderAhead?,
  private val item_replacement_allowed: Boolean,
  private val certified_delivery_item: Boolean,
  private val is_ebt_funded: Boolean,
  private val added_by_customer_after_picking_started: Boolean,
  private val skip_refund_customer_review: Boolean,
  private val skip_replace_customer_review: Boolean,
  private val has_oos_friction: Boolean,
  private val needs_id_verification: Boolean,
  private val should_pick: Boolean,
  private val bypass_weight_input_enabled: Boolean,
  private val is_esl_flash_available: Boolean,
  private val retailer_balance_on_hand_qty: Double?,
  private val retailer_stock_level: StockLevel?,
  private val is_deferred: Boolean?,
  private val balance_on_hand_prompt: ISBalanceOnHandPrompt?,
  private val unfound_flow: UnfoundFlow?,
  private val requires_item_image_match: Boolean,
  private val nearby_item_images: List<String>,
  private val shelf_visualization: ShelfVisualization?,
  private val order_item_change_flow: OrderItemChangeFlow?,
  private val original_item_row: PickingItemRow?,
  private val substitute_item_row: PickingItemRow?,
  private val is_critical_item: Boolean,
  private val synchronized_at: Date?,
  private val parent_order_item_id: Long?,
  private val is_partial_found: Boolean,
  private val partial_replacement_flow: PartialReplacementFlow?,
  private val requires_sourced_imagery: Boolean,
  private val preference_picker_flow: PreferencePickerFlow?,
  private val is_refund_not_allowed: Boolean,
  private val validation_rules: List<HydraValidationRule>?,
  private val substitute_validation_rules: List<HydraValidationRule>?,
  private val store_view_features: StoreViewFeatures?,
  private val bin_assignment_flow: BinAssignmentFlow?,
  private val bin_assignment: BinAssignment?,
  private val multi_scan_flow: MultiScanFlow?
) : Function1<SqlPreparedStatement, Unit> {
  // Values are bound by hard-coded index, so the indexes must match the placeholder positions of
  // the statement this binder is passed with. A shifted index would put a value into a different
  // column.
  override fun invoke(statement: SqlPreparedStatement) {
    // id may be null, in which case bindLong binds SQL NULL rather than a number.
    statement.bindLong(1, id)
    statement.bindLong(2, catalog_order_item_id)
    statement.bindLong(3, order_delivery_id)
    statement.bindLong(4, added_by_driver_id)
    // item is non-null, so it always goes through itemAdapter and never binds NULL, unlike
    // substitute. Adapters are read through queries.database on each call. The binder therefore
    // relies on queries holding the database whose OrderItemDboAdapter was configured.
    statement.bindString(5, queries.database.OrderItemDboAdapter.itemAdapter.encode(item))
    statement.bindDouble(6, ordered_quantity)
    statement.bindDouble(7, ordered_weight)
    // Nullable doubles are bound as they are, so a missing delivered quantity or weight is stored
    // as NULL instead of 0.0.
    statement.bindDouble(8, delivered_quantity)
    statement.bindDouble(9, delivered_weight)
    // Nullable adapted values use ?.let, so an adapter only ever sees non-null input. For example,
    // a null picked_at binds NULL, while a Date is first encoded by picked_atAdapter into the
    // string that is stored.
    statement.bindString(10, picked_at?.let { queries.database.OrderItemDboAdapter.picked_atAdapter.encode(it) })
    statement.bindString(11, replacement_notes)
    statement.bindString(12, replacement_policy)
    statement.bindString(13, special_instructions)
    statement.bindString(14, recently_found_item_info?.let { queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter.encode(it) })
    statement.bindString(15, status?.let { queries.database.OrderItemDboAdapter.statusAdapter.encode(it) })
    statement.bindString(16, picked_via?.let { queries.database.OrderItemDboAdapter.picked_viaAdapter.encode(it) })
    // scans is a non-null list, so even an empty list is encoded through scansAdapter and bound as
    // a string rather than NULL. The same holds for order_item_changes and nearby_item_images.
    statement.bindString(17, queries.database.OrderItemDboAdapter.scansAdapter.encode(scans))
    statement.bindString(18, queries.database.OrderItemDboAdapter.order_item_changesAdapter.encode(order_item_changes))
    statement.bindString(19, substitute?.let { queries.database.OrderItemDboAdapter.substituteAdapter.encode(it) })
    statement.bindLong(20, in_flight_id)
    statement.bindString(21, unit_configurations?.let { queries.database.OrderItemDboAdapter.unit_configurationsAdapter.encode(it) })
    // Nullable booleans keep three states: null binds NULL, true binds 1L and false binds 0L. A
    // stored 0 therefore means explicitly false rather than unknown; is_deferred follows the same
    // rule.
    statement.bindLong(22, is_rx_item?.let { if(it) 1L else 0L })
    statement.bindString(23, order_ahead?.let { queries.database.OrderItemDboAdapter.order_aheadAdapter.encode(it) })
    // Non-null booleans are always stored as 1L or 0L, never NULL. For example,
    // item_replacement_allowed = false binds 0L at parameter 24.
    statement.bindLong(24, if(item_replacement_allowed) 1L else 0L)
    statement.bindLong(25, if(certified_delivery_item) 1L else 0L)
    statement.bindLong(26, if(is_ebt_funded) 1L else 0L)
    statement.bindLong(27, if(added_by_customer_after_picking_started) 1L else 0L)
    statement.bindLong(28, if(skip_refund_customer_review) 1L else 0L)
    statement.bindLong(29, if(skip_replace_customer_review) 1L else 0L)
    statement.bindLong(30, if(has_oos_friction) 1L else 0L)
    statement.bindLong(31, if(needs_id_verification) 1L else 0L)
    statement.bindLong(32, if(should_pick) 1L else 0L)
    statement.bindLong(33, if(bypass_weight_input_enabled) 1L else 0L)
    statement.bindLong(34, if(is_esl_flash_available) 1L else 0L)
    // retailer_balance_on_hand_qty is a nullable double bound directly. retailer_stock_level, next
    // to it, is instead encoded through its adapter.
    statement.bindDouble(35, retailer_balance_on_hand_qty)
    statement.bindString(36, retailer_stock_level?.let { queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter.encode(it) })
    statement.bindLong(37, is_deferred?.let { if(it) 1L else 0L })
    statement.bindString(38, balance_on_hand_prompt?.let { queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.encode(it) })
    statement.bindString(39, unfound_flow?.let { queries.database.OrderItemDboAdapter.unfound_flowAdapter.encode(it) })
    statement.bindLong(40, if(requires_item_image_match) 1L else 0L)
    statement.bindString(41, queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.encode(nearby_item_images))
    statement.bindString(42, shelf_visualization?.let { queries.database.OrderItemDboAdapter.shelf_visualizationAdapter.encode(it) })
    statement.bindString(43, order_item_change_flow?.let { queries.database.OrderItemDboAdapter.order_item_change_flowAdapter.encode(it) })
    statement.bindString(44, original_item_row?.let { queries.database.OrderItemDboAdapter.original_item_rowAdapter.encode(it) })
    statement.bindString(45, substitute_item_row?.let { queries.database.OrderItemDboAdapter.substitute_item_rowAdapter.encode(it) })
    statement.bindLong(46, if(is_critical_item) 1L else 0L)
    statement.bindString(47, synchronized_at?.let { queries.database.OrderItemDboAdapter.synchronized_atAdapter.encode(it) })
    // parent_order_item_id is nullable, so an item with no parent binds NULL here rather than a
    // placeholder id.
    statement.bindLong(48, parent_order_item_id)
    statement.bindLong(49, if(is_partial_found) 1L else 0L)
    statement.bindString(50, partial_replacement_flow?.let { queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter.encode(it) })
    statement.bindLong(51, if(requires_sourced_imagery) 1L else 0L)
    statement.bindString(52, preference_picker_flow?.let { queries.database.OrderItemDboAdapter.preference_picker_flowAdapter.encode(it) })
    statement.bindLong(53, if(is_refund_not_allowed) 1L else 0L)
    statement.bindString(54, validation_rules?.let { queries.database.OrderItemDboAdapter.validation_rulesAdapter.encode(it) })
    statement.bindString(55, substitute_validation_rules?.let { queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.encode(it) })
    statement.bindString(56, store_view_features?.let { queries.database.OrderItemDboAdapter.store_view_featuresAdapter.encode(it) })
    statement.bindString(57, bin_assignment_flow?.let { queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter.encode(it) })
    statement.bindString(58, bin_assignment?.let { queries.database.OrderItemDboAdapter.bin_assignmentAdapter.encode(it) })
    // multi_scan_flow fills the last parameter, 59. A column added after it would need index 60
    // and a matching placeholder in the statement.
    statement.bindString(59, multi_scan_flow?.let { queries.database.OrderItemDboAdapter.multi_scan_flowAdapter.encode(it) })
  }
}
