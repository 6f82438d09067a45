/*
 * Converts the row a SqlCursor points at in the selectByCatalogOrderItemId result into a T chosen
 * by the caller. invoke reads columns 0 to 59 by position and decodes text columns with the
 * matching adapter from queries.database.OrderItemDboAdapter. It turns integer flag columns into
 * Booleans and then passes all 60 values to mapper in column order. Because of this, the column
 * indexes, the mapper's parameter list and the query's select list must keep the same order. The
 * class itself keeps nothing between rows beyond its two constructor values.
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
import java.util.Date

/**
 * Reads the 60 columns of a selectByCatalogOrderItemId row, decodes the adapted
 * columns and hands them to [mapper].
 */
internal class SelectByCatalogOrderItemIdMapper<T : Any>(
  private val mapper: (
    id: Long,
    catalog_order_item_id: Long?,
    order_delivery_id: Long,
    added_by_driver_id: Long?,
    item: ISItem?,
    ordered_quantity: Double,
    ordered_weight: Double,
    delivered_quantity: Double?,
    delivered_weight: Double?,
    picked_at: Date?,
    replacement_notes: String?,
    replacement_policy: String?,
    special_instructions: String?,
    recently_found_item_info: ISRecentlyFoundItemInfo?,
    status: ISOrderItem.OrderItemStatus?,
    picked_via: ISOrderItem.OrderItemSetVia?,
    scans: List<ISOrderItemScan>?,
    order_item_changes: List<ISOrderItemChange>?,
    substitute: ISItem?,
    in_flight_id: Long,
    created_at: Long?,
    unit_configurations: List<ISUnitConfiguration>?,
    is_rx_item: Boolean?,
    order_ahead: OrderAhead?,
    item_replacement_allowed: Boolean,
    certified_delivery_item: Boolean,
    is_ebt_funded: Boolean,
    added_by_customer_after_picking_started: Boolean,
    skip_refund_customer_review: Boolean,
    skip_replace_customer_review: Boolean,
    has_oos_friction: Boolean,
    needs_id_verification: Boolean,
    should_pick: Boolean,
    bypass_weight_input_enabled: Boolean,
    is_esl_flash_available: Boolean,
    retailer_balance_on_hand_qty: Double?,
    retailer_stock_level: StockLevel?,
    is_deferred: Boolean?,
    balance_on_hand_prompt: ISBalanceOnHandPrompt?,
    unfound_flow: UnfoundFlow?,
    requires_item_image_match: Boolean,
    nearby_item_images: List<String>?,
    shelf_visualization: ShelfVisualization?,
    order_item_change_flow: OrderItemChangeFlow?,
    original_item_row: PickingItemRow?,
    substitute_item_row: PickingItemRow?,
    is_critical_item: Boolean,
    synchronized_at: Date?,
    parent_order_item_id: Long?,
    is_partial_found: Boolean,
    partial_replacement_flow: PartialReplacementFlow?,
    requires_sourced_imagery: Boolean,
    preference_picker_flow: PreferencePickerFlow?,
    is_refund_not_allowed: Boolean,
    validation_rules: List<HydraValidationRule>?,
    store_view_features: StoreViewFeatures?,
    substitute_validation_rules: List<HydraValidationRule>?,
    bin_assignment_flow: BinAssignmentFlow?,
    bin_assignment: BinAssignment?,
    multi_scan_flow: MultiScanFlow?
  ) -> T,
  private val queries: OrderItemDboQueriesImpl
) : Function1<SqlCursor, T> {
  // Works on the row the cursor currently points to and never moves the cursor, so the caller must
  // advance it before each call. Every value is read into a local first and mapper is called once
  // at the end. If any read or decode throws, mapper is never invoked for that row.
  override fun invoke(cursor: SqlCursor): T {
    // Columns forced with !!, here and below, are treated as NOT NULL; a NULL in one of them
    // throws NullPointerException while the row is being read.
    val id = cursor.getLong(0)!!
    // Unlike id, this column and added_by_driver_id at index 3 stay nullable and reach mapper as
    // Long?, so a NULL arrives as null. OrderItemDboArgsMapper's typed invoke declares both as
    // non-null Long.
    val catalog_order_item_id = cursor.getLong(1)
    val order_delivery_id = cursor.getLong(2)!!
    val added_by_driver_id = cursor.getLong(3)
    // A text column with an adapter is decoded only when it is not NULL. A NULL skips the adapter
    // and yields null, so no adapter is ever given null, and any exception an adapter throws
    // leaves invoke unhandled.
    val item = cursor.getString(4)?.let { queries.database.OrderItemDboAdapter.itemAdapter.decode(it) }
    // Both quantities are required, so a NULL here fails the row instead of reading as 0.0.
    val ordered_quantity = cursor.getDouble(5)!!
    val ordered_weight = cursor.getDouble(6)!!
    // Delivered amounts are optional, and a NULL stays null rather than becoming 0.0.
    val delivered_quantity = cursor.getDouble(7)
    val delivered_weight = cursor.getDouble(8)
    // Dates are stored as text and turned into a Date by picked_atAdapter; synchronized_at at
    // index 47 takes the same path.
    val picked_at = cursor.getString(9)?.let { queries.database.OrderItemDboAdapter.picked_atAdapter.decode(it) }
    val replacement_notes = cursor.getString(10)
    val replacement_policy = cursor.getString(11)
    val special_instructions = cursor.getString(12)
    val recently_found_item_info = cursor.getString(13)?.let { queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it) }
    val status = cursor.getString(14)?.let { queries.database.OrderItemDboAdapter.statusAdapter.decode(it) }
    val picked_via = cursor.getString(15)?.let { queries.database.OrderItemDboAdapter.picked_viaAdapter.decode(it) }
    // scans and order_item_changes decode to lists, and a NULL column gives a null list, not an
    // empty one. OrderItemDboArgsMapper's typed invoke rejects a null in either with !!.
    val scans = cursor.getString(16)?.let { queries.database.OrderItemDboAdapter.scansAdapter.decode(it) }
    val order_item_changes = cursor.getString(17)?.let { queries.database.OrderItemDboAdapter.order_item_changesAdapter.decode(it) }
    val substitute = cursor.getString(18)?.let { queries.database.OrderItemDboAdapter.substituteAdapter.decode(it) }
    // Required, like id and order_delivery_id; a NULL throws.
    val in_flight_id = cursor.getLong(19)!!
    // Nullable and read as a raw number with no adapter, unlike picked_at, which is text decoded
    // into a Date.
    val created_at = cursor.getLong(20)
    val unit_configurations = cursor.getString(21)?.let { queries.database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it) }
    // The test is equality with 1, not non-zero: a stored 1 gives true, while a stored 2 gives
    // false.
    val is_rx_item = cursor.getLong(22)?.let { it == 1L }
    val order_ahead = cursor.getString(23)?.let { queries.database.OrderItemDboAdapter.order_aheadAdapter.decode(it) }
    // Non-null flag: the column must not be NULL, and only exactly 1 reads as true, so 0, 2 or -1
    // all read as false. The same holds for every Boolean column from 24 to 34 and at 40, 46, 49,
    // 51 and 53.
    val item_replacement_allowed = cursor.getLong(24)!! == 1L
    val certified_delivery_item = cursor.getLong(25)!! == 1L
    val is_ebt_funded = cursor.getLong(26)!! == 1L
    val added_by_customer_after_picking_started = cursor.getLong(27)!! == 1L
    val skip_refund_customer_review = cursor.getLong(28)!! == 1L
    val skip_replace_customer_review = cursor.getLong(29)!! == 1L
    val has_oos_friction = cursor.getLong(30)!! == 1L
    val needs_id_verification = cursor.getLong(31)!! == 1L
    val should_pick = cursor.getLong(32)!! == 1L
    val bypass_weight_input_enabled = cursor.getLong(33)!! == 1L
    val is_esl_flash_available = cursor.getLong(34)!! == 1L
    // Plain nullable numbers, here and at parent_order_item_id, pass through with no adapter. A NULL column
    // gives null.
    val retailer_balance_on_hand_qty = cursor.getDouble(35)
    val retailer_stock_level = cursor.getString(36)?.let { queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it) }
    // Same three-way rule as is_rx_item: NULL gives null, 1 gives true, anything else gives
    // false.
    val is_deferred = cursor.getLong(37)?.let { it == 1L }
    val balance_on_hand_prompt = cursor.getString(38)?.let { queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it) }
    val unfound_flow = cursor.getString(39)?.let { queries.database.OrderItemDboAdapter.unfound_flowAdapter.decode(it) }
    val requires_item_image_match = cursor.getLong(40)!! == 1L
    // Decodes to a list of strings, and a NULL gives null. OrderItemDboArgsMapper's typed invoke
    // forces this value non-null, as it does item, scans and order_item_changes.
    val nearby_item_images = cursor.getString(41)?.let { queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(it) }
    val shelf_visualization = cursor.getString(42)?.let { queries.database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it) }
    val order_item_change_flow = cursor.getString(43)?.let { queries.database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it) }
    // original_item_row and substitute_item_row share the PickingItemRow type but read different
    // columns (44 and 45) through separate adapters, so swapping the indexes would compile and
    // exchange the two rows.
    val original_item_row = cursor.getString(44)?.let { queries.database.OrderItemDboAdapter.original_item_rowAdapter.decode(it) }
    val substitute_item_row = cursor.getString(45)?.let { queries.database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it) }
    val is_critical_item = cursor.getLong(46)!! == 1L
    val synchronized_at = cursor.getString(47)?.let { queries.database.OrderItemDboAdapter.synchronized_atAdapter.decode(it) }
    val parent_order_item_id = cursor.getLong(48)
    val is_partial_found = cursor.getLong(49)!! == 1L
    val partial_replacement_flow = cursor.getString(50)?.let { queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it) }
    val requires_sourced_imagery = cursor.getLong(51)!! == 1L
    val preference_picker_flow = cursor.getString(52)?.let { queries.database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it) }
    val is_refund_not_allowed = cursor.getLong(53)!! == 1L
    // validation_rules (54) and substitute_validation_rules (56) have the same type and separate
    // adapters, so only the column index keeps them apart.
    val validation_rules = cursor.getString(54)?.let { queries.database.OrderItemDboAdapter.validation_rulesAdapter.decode(it) }
    val store_view_features = cursor.getString(55)?.let { queries.database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it) }
    val substitute_validation_rules = cursor.getString(56)?.let { queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it) }
    val bin_assignment_flow = cursor.getString(57)?.let { queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it) }
    val bin_assignment = cursor.getString(58)?.let { queries.database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it) }
    // Last column; indexes 0 to 59 give 60 values, one for each parameter of mapper.
    val multi_scan_flow = cursor.getString(59)?.let { queries.database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it) }
    // Values go in by position. Many neighbours share a type, such as the eleven Booleans at 24 to
    // 34, so a swapped column index or parameter would compile and map the wrong column without
    // error.
    return mapper(
      id,
      catalog_order_item_id,
      order_delivery_id,
      added_by_driver_id,
      item,
      ordered_quantity,
      ordered_weight,
      delivered_quantity,
      delivered_weight,
      picked_at,
      replacement_notes,
      replacement_policy,
      special_instructions,
      recently_found_item_info,
      status,
      picked_via,
      scans,
      order_item_changes,
      substitute,
      in_flight_id,
      created_at,
      unit_configurations,
      is_rx_item,
      order_ahead,
      item_replacement_allowed,
      certified_delivery_item,
      is_ebt_funded,
      added_by_customer_after_picking_started,
      skip_refund_customer_review,
      skip_replace_customer_review,
      has_oos_friction,
      needs_id_verification,
      should_pick,
      bypass_weight_input_enabled,
      is_esl_flash_available,
      retailer_balance_on_hand_qty,
      retailer_stock_level,
      is_deferred,
      balance_on_hand_prompt,
      unfound_flow,
      requires_item_image_match,
      nearby_item_images,
      shelf_visualization,
      order_item_change_flow,
      original_item_row,
      substitute_item_row,
      is_critical_item,
      synchronized_at,
      parent_order_item_id,
      is_partial_found,
      partial_replacement_flow,
      requires_sourced_imagery,
      preference_picker_flow,
      is_refund_not_allowed,
      validation_rules,
      store_view_features,
      substitute_validation_rules,
      bin_assignment_flow,
      bin_assignment,
      multi_scan_flow
    )
  }
}
