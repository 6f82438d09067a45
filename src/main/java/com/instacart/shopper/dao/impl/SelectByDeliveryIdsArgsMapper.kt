/*
 * Turns one row, given as a flat array of 60 untyped values, into an OrderItemDbo. The vararg
 * invoke, which is the FunctionN entry point, checks the count, casts each position to its
 * column's Kotlin type, then calls the typed invoke. That overload hands everything to the
 * OrderItemDbo constructor in the same order. Positions are matched by index only, and they line
 * up with the 60 values SelectByDeliveryIdsCursorMapper hands its mapper: index 4 is the decoded
 * item, 22 and 37 are nullable flags, and 48 is a nullable Long. The object keeps no mutable
 * state, so one instance can serve any number of rows.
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
 * Default row mapper for selectByDeliveryIds: builds an [OrderItemDbo] from the 60 column values.
 */
internal object SelectByDeliveryIdsArgsMapper : FunctionN<Any> {
  /**
   * FunctionN exposes this as the number of arguments the function takes. The same 60 is
   * hard-coded again in the require check and again in its message. It also has to agree with the
   * typed invoke's parameter list and the cursor mapper's argument list. Changing the constant
   * here without the require check, or the reverse, still compiles and only shows up when a row is
   * mapped. Adding or dropping a column therefore means editing every one of these places
   * together.
   */
  override val arity: Int = 60

  /**
   * The return type is Any because FunctionN<Any> fixes it, but every call that succeeds returns
   * the OrderItemDbo built by the typed overload. The call below uses named arguments, which the
   * vararg signature cannot take, so it resolves to that typed overload rather than recursing into
   * itself. Three lists are cast as nullable here but get !! in the typed overload before they
   * reach the constructor. A null at index 16 (scans), 17 (order_item_changes) or 41
   * (nearby_item_images) passes its cast, then throws NullPointerException there.
   */
  public override fun invoke(vararg args: Any?): Any {
    // This check runs before any cast, so a wrong-sized array fails with IllegalArgumentException
    // and this message. With 59 values the failure is here rather than an
    // ArrayIndexOutOfBoundsException at args[59]. With 61 values the check also fails, where the
    // casts alone would read indices 0 to 59 and silently ignore the extra value. The array
    // carries no types, so the count is the only shape check made before the per-index casts.
    require(args.size == 60) { "Expected 60 arguments" }
    // Required numeric columns go through Number, so any boxed number is accepted and converted:
    // an Int 7 becomes 7L, and a Float 1.5f becomes 1.5. Nullable doubles and parent_order_item_id are
    // cast directly instead, so only a Double or Long respectively, or null, passes; a boxed Int
    // at one of those positions throws ClassCastException. The List casts are unchecked: only List
    // itself is verified, and an element of the wrong type fails later, where it is read. A null
    // at a non-nullable position such as item or item_replacement_allowed throws on the cast rather than producing
    // a default.
    return invoke(
      id = (args[0] as Number).toLong(),
      catalog_order_item_id = (args[1] as Number).toLong(),
      order_delivery_id = (args[2] as Number).toLong(),
      added_by_driver_id = (args[3] as Number).toLong(),
      item = args[4] as ISItem,
      ordered_quantity = (args[5] as Number).toDouble(),
      ordered_weight = (args[6] as Number).toDouble(),
      delivered_quantity = args[7] as Double?,
      delivered_weight = args[8] as Double?,
      picked_at = args[9] as Date?,
      replacement_notes = args[10] as String?,
      replacement_policy = args[11] as String?,
      special_instructions = args[12] as String?,
      recently_found_item_info = args[13] as ISRecentlyFoundItemInfo?,
      status = args[14] as ISOrderItem.OrderItemStatus?,
      picked_via = args[15] as ISOrderItem.OrderItemSetVia?,
      scans = args[16] as List<ISOrderItemScan>?,
      order_item_changes = args[17] as List<ISOrderItemChange>?,
      substitute = args[18] as ISItem?,
      in_flight_id = (args[19] as Number).toLong(),
      created_at = (args[20] as Number).toLong(),
      unit_configurations = args[21] as List<ISUnitConfiguration>?,
      is_rx_item = args[22] as Boolean?,
      order_ahead = args[23] as OrderAhead?,
      item_replacement_allowed = args[24] as Boolean,
      certified_delivery_item = args[25] as Boolean,
      is_ebt_funded = args[26] as Boolean,
      added_by_customer_after_picking_started = args[27] as Boolean,
      skip_refund_customer_review = args[28] as Boolean,
      skip_replace_customer_review = args[29] as Boolean,
      has_oos_friction = args[30] as Boolean,
      needs_id_verification = args[31] as Boolean,
      should_pick = args[32] as Boolean,
      bypass_weight_input_enabled = args[33] as Boolean,
      is_esl_flash_available = args[34] as Boolean,
      retailer_balance_on_hand_qty = args[35] as Double?,
      retailer_stock_level = args[36] as StockLevel?,
      is_deferred = args[37] as Boolean?,
      balance_on_hand_prompt = args[38] as ISBalanceOnHandPrompt?,
      unfound_flow = args[39] as UnfoundFlow?,
      requires_item_image_match = args[40] as Boolean,
      nearby_item_images = args[41] as List<String>?,
      shelf_visualization = args[42] as ShelfVisualization?,
      order_item_change_flow = args[43] as OrderItemChangeFlow?,
      original_item_row = args[44] as PickingItemRow?,
      substitute_item_row = args[45] as PickingItemRow?,
      is_critical_item = args[46] as Boolean,
      synchronized_at = args[47] as Date?,
      parent_order_item_id = args[48] as Long?,
      is_partial_found = args[49] as Boolean,
      partial_replacement_flow = args[50] as PartialReplacementFlow?,
      requires_sourced_imagery = args[51] as Boolean,
      preference_picker_flow = args[52] as PreferencePickerFlow?,
      is_refund_not_allowed = args[53] as Boolean,
      validation_rules = args[54] as List<HydraValidationRule>?,
      store_view_features = args[55] as StoreViewFeatures?,
      substitute_validation_rules = args[56] as List<HydraValidationRule>?,
      bin_assignment_flow = args[57] as BinAssignmentFlow?,
      bin_assignment = args[58] as BinAssignment?,
      multi_scan_flow = args[59] as MultiScanFlow?,
    )
  }

  /**
   * Typed entry point that builds the row object. Arguments go to the OrderItemDbo constructor by
   * position, not by name, so this list must stay in the constructor's order. Many neighbours
   * share a type, such as the run of Booleans from item_replacement_allowed to is_esl_flash_available or the Longs around
   * substitute. Swapping two of them still compiles but silently stores values in the wrong
   * fields.
   */
  public fun invoke(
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
    multi_scan_flow: MultiScanFlow?,
  ): OrderItemDbo = OrderItemDbo(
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
    multi_scan_flow,
  )
}
