/*
 * Turns 60 positional values into one OrderItemDbo. invoke checks the argument count, casts each
 * element of the vararg array to the type of its slot and calls create. create then forwards every
 * value to the OrderItemDbo constructor in the same order. Positions follow the column order read
 * by SelectByInFlightIdCursorMapper: index 4 is the decoded item, indices 24 to 34 are the flags
 * compared with 1L, and index 59 is the multi-scan flow. The object holds no state beyond create,
 * so a single instance serves every row.
 */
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
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda
import java.util.Date

/**
 * Builds an [OrderItemDbo] from the 60 decoded columns of the in-flight order item query.
 */
internal object SelectByInFlightIdRowFactory : Lambda<OrderItemDbo>(60), FunctionN<OrderItemDbo> {
  /**
   * Accepts scans, order_item_changes and nearby_item_images as nullable lists but asserts them
   * non-null with !! before the constructor call. A null in any of those three slots therefore
   * throws NullPointerException, even though the casts in invoke let it through. Every other
   * nullable parameter is passed on as is. Values keep their positional order, so adding or moving
   * a parameter here also needs the same change in invoke's casts and in the order the columns are
   * read.
   */
  val create: (
    Long,
    Long,
    Long,
    Long,
    ISItem,
    Double,
    Double,
    Double?,
    Double?,
    Date?,
    String?,
    String?,
    String?,
    ISRecentlyFoundItemInfo?,
    ISOrderItem.OrderItemStatus?,
    ISOrderItem.OrderItemSetVia?,
    List<ISOrderItemScan>?,
    List<ISOrderItemChange>?,
    ISItem?,
    Long,
    Long,
    List<ISUnitConfiguration>?,
    Boolean?,
    OrderAhead?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Double?,
    StockLevel?,
    Boolean?,
    ISBalanceOnHandPrompt?,
    UnfoundFlow?,
    Boolean,
    List<String>?,
    ShelfVisualization?,
    OrderItemChangeFlow?,
    PickingItemRow?,
    PickingItemRow?,
    Boolean,
    Date?,
    Long?,
    Boolean,
    PartialReplacementFlow?,
    Boolean,
    PreferencePickerFlow?,
    Boolean,
    List<HydraValidationRule>?,
    StoreViewFeatures?,
    List<HydraValidationRule>?,
    BinAssignmentFlow?,
    BinAssignment?,
    MultiScanFlow?
  ) -> OrderItemDbo = {
      id: Long,
      catalog_order_item_id: Long,
      order_delivery_id: Long,
      added_by_driver_id: Long,
      item: ISItem,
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
      created_at: Long,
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
    ->
    OrderItemDbo(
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
      scans!!,
      order_item_changes!!,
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
      nearby_item_images!!,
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

  /**
   * Entry point when the object is called through FunctionN, as SelectByInFlightIdCursorMapper
   * calls its mapper. The values arrive as one untyped array and are unpacked by index, so their
   * runtime types are first checked here rather than by the caller.
   */
  override fun invoke(vararg args: Any?): OrderItemDbo {
    // A count other than 60 fails fast with IllegalArgumentException and the message "Expected 60
    // arguments", before any cast runs. With 59 values, for example, no OrderItemDbo is built at
    // all.
    require(args.size == 60) { "Expected 60 arguments" }
    // Each cast enforces the slot's type at runtime. A null in a non-null slot such as args[0] or
    // args[24] throws, and a value of another class throws ClassCastException. The List casts
    // check only that the value is a List, because element types are erased. A list with the wrong
    // element type therefore passes here and fails only when an element is used. Nullable slots
    // accept null, which create forwards, except at indices 16, 17 and 41, where create's !!
    // rejects it.
    return create(
      args[0] as Long,
      args[1] as Long,
      args[2] as Long,
      args[3] as Long,
      args[4] as ISItem,
      args[5] as Double,
      args[6] as Double,
      args[7] as Double?,
      args[8] as Double?,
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
      args[19] as Long,
      args[20] as Long,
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
      args[35] as Double?,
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
}
