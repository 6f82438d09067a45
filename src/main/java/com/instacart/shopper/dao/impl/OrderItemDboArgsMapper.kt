/*
 * Turns one order item row, given either as an untyped array of 60 values or as 60 typed
 * parameters, into an OrderItemDbo. The vararg invoke checks the count, casts each slot to the
 * type of the parameter at the same position and calls the typed invoke. The typed invoke passes
 * every value by position to the OrderItemDbo constructor. Position is the only link between a
 * value and its field, so the cast list, the typed parameter list and the constructor call must
 * stay in the same order.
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
import java.util.Date
import kotlin.jvm.functions.FunctionN

/**
 * Builds an [OrderItemDbo] from the 60 column values of an order item row.
 */
internal object OrderItemDboArgsMapper : FunctionN<OrderItemDbo> {
  /**
   * Must equal the slot count checked in the vararg invoke and the number of typed parameters.
   * Callers that go through FunctionN rely on it to know how many values to pass.
   */
  override val arity: Int
    get() = 60

  /**
   * Accepts the values as Any? and does every conversion itself. Non-null ids, counts and
   * quantities go through Number, so an Int 5 at slot 0 becomes 5L. The nullable Doubles at slots
   * 7, 8 and 35 and the Long? at slot 48 are cast directly, so an Int 2 at slot 7 throws
   * ClassCastException instead of becoming 2.0. A null in a slot cast to a non-null type, such as
   * the Booleans at slots 24 to 34, fails the cast.
   */
  override fun invoke(vararg args: Any?): OrderItemDbo {
    // Checked before any indexing. A short array fails here with this message rather than with an
    // index error, and a longer one is rejected instead of having its extra values ignored.
    if (args.size != 60) {
      throw IllegalArgumentException("Expected 60 arguments")
    }
    // Arguments are evaluated left to right, so the first slot holding the wrong type stops the
    // conversion there. List casts only check that the value is a List. The element type is not
    // checked, so a wrong element shows up later, when that element is read.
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
   * Takes values that are already typed and forwards them in the same order to the OrderItemDbo
   * constructor. item, scans, order_item_changes and nearby_item_images are declared nullable but
   * forced with !!, so a null in any of them throws NullPointerException; every other nullable
   * parameter is passed on as it is. Many neighbouring parameters share the Boolean or Long type,
   * so swapping two of them here or in the constructor would still compile and would silently move
   * values between fields.
   */
  fun invoke(
    id: Long,
    catalog_order_item_id: Long,
    order_delivery_id: Long,
    added_by_driver_id: Long,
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
  ): OrderItemDbo = OrderItemDbo(
    id,
    catalog_order_item_id,
    order_delivery_id,
    added_by_driver_id,
    item!!,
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
