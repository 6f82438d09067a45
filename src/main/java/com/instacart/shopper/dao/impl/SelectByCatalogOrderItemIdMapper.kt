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
    catalog_item_id: Long?,
    picking_assignment_id: Long,
    shopping_location_id: Long?,
    item: ISItem?,
    amount: Double,
    unit_amount: Double,
    min_amount: Double?,
    max_amount: Double?,
    picked_at: Date?,
    replacement_code: String?,
    label: String?,
    notes: String?,
    recently_found_item_info: ISRecentlyFoundItemInfo?,
    status: ISOrderItem.OrderItemStatus?,
    picked_via: ISOrderItem.OrderItemSetVia?,
    scans: List<ISOrderItemScan>?,
    order_item_changes: List<ISOrderItemChange>?,
    substitute: ISItem?,
    unit_of_measurement_id: Long,
    configurable_unit_image_id: Long?,
    unit_configurations: List<ISUnitConfiguration>?,
    has_substitutes: Boolean?,
    order_ahead: OrderAhead?,
    auto_pack: Boolean,
    is_requestable_item_quantity: Boolean,
    receive_picture_on_scan: Boolean,
    is_priority_item: Boolean,
    single_unit_weight: Boolean,
    fungible: Boolean,
    is_unsolicited: Boolean,
    is_retailer_item: Boolean,
    recall_failed: Boolean,
    recall_retry_failed: Boolean,
    stop_recall: Boolean,
    weighted_amount: Double?,
    retailer_stock_level: StockLevel?,
    card_on_hand: Boolean?,
    balance_on_hand_prompt: ISBalanceOnHandPrompt?,
    unfound_flow: UnfoundFlow?,
    show_shelf_image_360_video: Boolean,
    nearby_item_images: List<String>?,
    shelf_visualization: ShelfVisualization?,
    order_item_change_flow: OrderItemChangeFlow?,
    original_item_row: PickingItemRow?,
    substitute_item_row: PickingItemRow?,
    validate_cart_barcodes: Boolean,
    synchronized_at: Date?,
    sync_id: Long?,
    cash_block: Boolean,
    partial_replacement_flow: PartialReplacementFlow?,
    real_time_alliance: Boolean,
    preference_picker_flow: PreferencePickerFlow?,
    better_than: Boolean,
    validation_rules: List<HydraValidationRule>?,
    store_view_features: StoreViewFeatures?,
    substitute_validation_rules: List<HydraValidationRule>?,
    bin_assignment_flow: BinAssignmentFlow?,
    bin_assignment: BinAssignment?,
    multi_scan_flow: MultiScanFlow?
  ) -> T,
  private val queries: OrderItemDboQueriesImpl
) : Function1<SqlCursor, T> {
  // Reads columns 0 to 59 by position, so the query's select list, these indexes and the mapper's
  // parameter order must all line up. Inserting a column shifts every index after it. Columns read
  // with !! must be non-null; a NULL in any of them throws NullPointerException before the mapper
  // runs.
  override fun invoke(cursor: SqlCursor): T {
    val id = cursor.getLong(0)!!
    val catalog_item_id = cursor.getLong(1)
    val picking_assignment_id = cursor.getLong(2)!!
    val shopping_location_id = cursor.getLong(3)
    // Adapted columns are stored as text. A NULL skips the adapter and yields null. Any exception
    // from decode propagates and aborts the whole row.
    val item = cursor.getString(4)?.let { queries.database.OrderItemDboAdapter.itemAdapter.decode(it) }
    val amount = cursor.getDouble(5)!!
    val unit_amount = cursor.getDouble(6)!!
    val min_amount = cursor.getDouble(7)
    val max_amount = cursor.getDouble(8)
    // The Date comes from the picked_at adapter's decode of the stored text, not from the cursor.
    val picked_at = cursor.getString(9)?.let { queries.database.OrderItemDboAdapter.picked_atAdapter.decode(it) }
    val replacement_code = cursor.getString(10)
    val label = cursor.getString(11)
    val notes = cursor.getString(12)
    val recently_found_item_info = cursor.getString(13)?.let { queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it) }
    val status = cursor.getString(14)?.let { queries.database.OrderItemDboAdapter.statusAdapter.decode(it) }
    val picked_via = cursor.getString(15)?.let { queries.database.OrderItemDboAdapter.picked_viaAdapter.decode(it) }
    val scans = cursor.getString(16)?.let { queries.database.OrderItemDboAdapter.scansAdapter.decode(it) }
    val order_item_changes = cursor.getString(17)?.let { queries.database.OrderItemDboAdapter.order_item_changesAdapter.decode(it) }
    val substitute = cursor.getString(18)?.let { queries.database.OrderItemDboAdapter.substituteAdapter.decode(it) }
    val unit_of_measurement_id = cursor.getLong(19)!!
    val configurable_unit_image_id = cursor.getLong(20)
    val unit_configurations = cursor.getString(21)?.let { queries.database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it) }
    // Nullable flag, so a NULL stays null and is not read as false. Only 1 counts as true; 0 and
    // any other value, such as 2, read as false.
    val has_substitutes = cursor.getLong(22)?.let { it == 1L }
    val order_ahead = cursor.getString(23)?.let { queries.database.OrderItemDboAdapter.order_aheadAdapter.decode(it) }
    // Non-null flags, here through column 34 and at 40, 46, 49, 51 and 53: a NULL throws, and the
    // stored integer must be exactly 1 to read as true.
    val auto_pack = cursor.getLong(24)!! == 1L
    val is_requestable_item_quantity = cursor.getLong(25)!! == 1L
    val receive_picture_on_scan = cursor.getLong(26)!! == 1L
    val is_priority_item = cursor.getLong(27)!! == 1L
    val single_unit_weight = cursor.getLong(28)!! == 1L
    val fungible = cursor.getLong(29)!! == 1L
    val is_unsolicited = cursor.getLong(30)!! == 1L
    val is_retailer_item = cursor.getLong(31)!! == 1L
    val recall_failed = cursor.getLong(32)!! == 1L
    val recall_retry_failed = cursor.getLong(33)!! == 1L
    val stop_recall = cursor.getLong(34)!! == 1L
    // Plain nullable numbers, here and at sync_id, pass through with no adapter. A NULL column
    // gives null.
    val weighted_amount = cursor.getDouble(35)
    val retailer_stock_level = cursor.getString(36)?.let { queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it) }
    // Same three-way rule as has_substitutes: NULL gives null, 1 gives true, anything else gives
    // false.
    val card_on_hand = cursor.getLong(37)?.let { it == 1L }
    val balance_on_hand_prompt = cursor.getString(38)?.let { queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it) }
    val unfound_flow = cursor.getString(39)?.let { queries.database.OrderItemDboAdapter.unfound_flowAdapter.decode(it) }
    val show_shelf_image_360_video = cursor.getLong(40)!! == 1L
    val nearby_item_images = cursor.getString(41)?.let { queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(it) }
    val shelf_visualization = cursor.getString(42)?.let { queries.database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it) }
    val order_item_change_flow = cursor.getString(43)?.let { queries.database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it) }
    val original_item_row = cursor.getString(44)?.let { queries.database.OrderItemDboAdapter.original_item_rowAdapter.decode(it) }
    val substitute_item_row = cursor.getString(45)?.let { queries.database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it) }
    val validate_cart_barcodes = cursor.getLong(46)!! == 1L
    val synchronized_at = cursor.getString(47)?.let { queries.database.OrderItemDboAdapter.synchronized_atAdapter.decode(it) }
    val sync_id = cursor.getLong(48)
    val cash_block = cursor.getLong(49)!! == 1L
    val partial_replacement_flow = cursor.getString(50)?.let { queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it) }
    val real_time_alliance = cursor.getLong(51)!! == 1L
    val preference_picker_flow = cursor.getString(52)?.let { queries.database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it) }
    val better_than = cursor.getLong(53)!! == 1L
    val validation_rules = cursor.getString(54)?.let { queries.database.OrderItemDboAdapter.validation_rulesAdapter.decode(it) }
    val store_view_features = cursor.getString(55)?.let { queries.database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it) }
    val substitute_validation_rules = cursor.getString(56)?.let { queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it) }
    val bin_assignment_flow = cursor.getString(57)?.let { queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it) }
    val bin_assignment = cursor.getString(58)?.let { queries.database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it) }
    val multi_scan_flow = cursor.getString(59)?.let { queries.database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it) }
    // Arguments go out in read order and are matched by position only. Many neighbours share a
    // type, so swapping two Booleans or two adapted lists still compiles and silently mixes up
    // fields.
    return mapper(
      id,
      catalog_item_id,
      picking_assignment_id,
      shopping_location_id,
      item,
      amount,
      unit_amount,
      min_amount,
      max_amount,
      picked_at,
      replacement_code,
      label,
      notes,
      recently_found_item_info,
      status,
      picked_via,
      scans,
      order_item_changes,
      substitute,
      unit_of_measurement_id,
      configurable_unit_image_id,
      unit_configurations,
      has_substitutes,
      order_ahead,
      auto_pack,
      is_requestable_item_quantity,
      receive_picture_on_scan,
      is_priority_item,
      single_unit_weight,
      fungible,
      is_unsolicited,
      is_retailer_item,
      recall_failed,
      recall_retry_failed,
      stop_recall,
      weighted_amount,
      retailer_stock_level,
      card_on_hand,
      balance_on_hand_prompt,
      unfound_flow,
      show_shelf_image_360_video,
      nearby_item_images,
      shelf_visualization,
      order_item_change_flow,
      original_item_row,
      substitute_item_row,
      validate_cart_barcodes,
      synchronized_at,
      sync_id,
      cash_block,
      partial_replacement_flow,
      real_time_alliance,
      preference_picker_flow,
      better_than,
      validation_rules,
      store_view_features,
      substitute_validation_rules,
      bin_assignment_flow,
      bin_assignment,
      multi_scan_flow
    )
  }
}
