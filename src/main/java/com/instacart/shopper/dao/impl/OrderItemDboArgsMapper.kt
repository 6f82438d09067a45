package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OrderItemDbo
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
import java.util.Date
import kotlin.jvm.functions.FunctionN

/**
 * Builds an [OrderItemDbo] from the 60 column values of an order item row.
 */
internal object OrderItemDboArgsMapper : FunctionN<OrderItemDbo> {
  /**
   * Must equal the size check below and the parameter count of the typed invoke.
   */
  override val arity: Int
    get() = 60

  /**
   * Untyped entry point. Each slot is cast by position to the type of the matching OrderItemDbo
   * field, and any mismatch throws at the cast before an OrderItemDbo is built.
   */
  override fun invoke(vararg args: Any?): OrderItemDbo {
    // The size is checked first, so an array that is too short or too long fails with this message
    // instead of an index error partway through the casts.
    if (args.size != 60) {
      throw IllegalArgumentException("Expected 60 arguments")
    }
    // Integer slots go through Number, so an Int 7 becomes 7L. Slots 1, 3 and 20 are cast as
    // non-null here, so a null in them throws. The nullable doubles at 7, 8 and 35 are cast
    // straight to Double, and slot 48 to Long, so a boxed Int or Float there throws
    // ClassCastException. Flags must be real Boolean values; the numbers 0 or 1 fail the cast.
    // List casts are unchecked, so wrong element types only fail when an element is used.
    return invoke(
      (args[0] as Number).toLong(),
      (args[1] as Number).toLong(),
      (args[2] as Number).toLong(),
      (args[3] as Number).toLong(),
      args[4] as ISItem?,
      (args[5] as Number).toDouble(),
      (args[6] as Number).toDouble(),
      args[7]?.let { it as Double },
      args[8]?.let { it as Double },
      args[9] as Date?,
      args[10] as String?,
      args[11] as String?,
      args[12] as String?,
      args[13] as ISRecentlyFoundItemInfo?,
      args[14] as ISOrderItem.OrderItemStatus?,
      args[15] as ISOrderItem.OrderItemSetVia?,
      args[16] as List<ISOrderItemScan>?,
      args[17] as List<ISOrderItemChange>?,
      args[18] as ISItem?,
      (args[19] as Number).toLong(),
      (args[20] as Number).toLong(),
      args[21] as List<ISUnitConfiguration>?,
      args[22] as Boolean?,
      args[23] as OrderAhead?,
      args[24] as Boolean,
      args[25] as Boolean,
      args[26] as Boolean,
      args[27] as Boolean,
      args[28] as Boolean,
      args[29] as Boolean,
      args[30] as Boolean,
      args[31] as Boolean,
      args[32] as Boolean,
      args[33] as Boolean,
      args[34] as Boolean,
      args[35]?.let { it as Double },
      args[36] as StockLevel?,
      args[37] as Boolean?,
      args[38] as ISBalanceOnHandPrompt?,
      args[39] as UnfoundFlow?,
      args[40] as Boolean,
      args[41] as List<String>?,
      args[42] as ShelfVisualization?,
      args[43] as OrderItemChangeFlow?,
      args[44] as PickingItemRow?,
      args[45] as PickingItemRow?,
      args[46] as Boolean,
      args[47] as Date?,
      args[48] as Long?,
      args[49] as Boolean,
      args[50] as PartialReplacementFlow?,
      args[51] as Boolean,
      args[52] as PreferencePickerFlow?,
      args[53] as Boolean,
      args[54] as List<HydraValidationRule>?,
      args[55] as StoreViewFeatures?,
      args[56] as List<HydraValidationRule>?,
      args[57] as BinAssignmentFlow?,
      args[58] as BinAssignment?,
      args[59] as MultiScanFlow?
    )
  }

  /**
   * Typed form. It passes every value by position to the OrderItemDbo constructor, so this
   * parameter order must match that constructor's order.
   */
  fun invoke(
    id: Long,
    catalog_item_id: Long,
    picking_assignment_id: Long,
    shopping_location_id: Long,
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
    configurable_unit_image_id: Long,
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
  ): OrderItemDbo = OrderItemDbo(
    id,
    catalog_item_id,
    picking_assignment_id,
    shopping_location_id,
    item!!,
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
    scans!!,
    order_item_changes!!,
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
    nearby_item_images!!,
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
