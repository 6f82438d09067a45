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
   * Must equal the number of values the cursor mapper passes and the parameter count of the typed
   * invoke. Adding or removing a column means updating all three together.
   */
  override val arity: Int = 60

  /**
   * Generic entry point used through FunctionN, where every value arrives as Any?. It unpacks by
   * index and forwards to the typed overload below.
   */
  public override fun invoke(vararg args: Any?): Any {
    // A wrong count fails here with IllegalArgumentException before any cast, rather than as an
    // index error partway through unpacking. The fixed indexes 0 to 59 below rely on this check.
    require(args.size == 60) { "Expected 60 arguments" }
    // Required numeric columns go through Number, so any boxed number is accepted and converted:
    // an Int 7 becomes 7L, and a Float 1.5f becomes 1.5. Nullable doubles and order_qualifier are
    // cast directly instead, so only a Double or Long respectively, or null, passes; a boxed Int
    // at one of those positions throws ClassCastException. The List casts are unchecked: only List
    // itself is verified, and an element of the wrong type fails later, where it is read. A null
    // at a non-nullable position such as item or skipped throws on the cast rather than producing
    // a default.
    return invoke(
      id = (args[0] as Number).toLong(),
      delivery_id = (args[1] as Number).toLong(),
      order_id = (args[2] as Number).toLong(),
      global_id = (args[3] as Number).toLong(),
      item = args[4] as ISItem,
      quantity = (args[5] as Number).toDouble(),
      price = (args[6] as Number).toDouble(),
      request_replacement_amount = args[7] as Double?,
      original_cost = args[8] as Double?,
      picked_at = args[9] as Date?,
      picker_barcode = args[10] as String?,
      legacy_barcode_image_url = args[11] as String?,
      barcode_format = args[12] as String?,
      recently_found_item_info = args[13] as ISRecentlyFoundItemInfo?,
      status = args[14] as ISOrderItem.OrderItemStatus?,
      picked_via = args[15] as ISOrderItem.OrderItemSetVia?,
      scans = args[16] as List<ISOrderItemScan>?,
      order_item_changes = args[17] as List<ISOrderItemChange>?,
      substitute = args[18] as ISItem?,
      substitute_secondary_id = (args[19] as Number).toLong(),
      substitute_global_id = (args[20] as Number).toLong(),
      unit_configurations = args[21] as List<ISUnitConfiguration>?,
      request_replacement = args[22] as Boolean?,
      order_ahead = args[23] as OrderAhead?,
      skipped = args[24] as Boolean,
      damaged_or_not_identified = args[25] as Boolean,
      refunded = args[26] as Boolean,
      replacement_approved = args[27] as Boolean,
      ready_for_completion = args[28] as Boolean,
      selected_substitute = args[29] as Boolean,
      shopper_substitute_additional_charge = args[30] as Boolean,
      removed_from_shopper_fulfillment = args[31] as Boolean,
      modified_by_instacart = args[32] as Boolean,
      modified_by_retailer = args[33] as Boolean,
      age_restricted = args[34] as Boolean,
      price_per_unit = args[35] as Double?,
      retailer_stock_level = args[36] as StockLevel?,
      balance_on_hand_required = args[37] as Boolean?,
      balance_on_hand_prompt = args[38] as ISBalanceOnHandPrompt?,
      unfound_flow = args[39] as UnfoundFlow?,
      order_item_identification_viewed = args[40] as Boolean,
      nearby_item_images = args[41] as List<String>?,
      shelf_visualization = args[42] as ShelfVisualization?,
      order_item_change_flow = args[43] as OrderItemChangeFlow?,
      original_item_row = args[44] as PickingItemRow?,
      substitute_item_row = args[45] as PickingItemRow?,
      user_selected_replacement_option = args[46] as Boolean,
      synchronized_at = args[47] as Date?,
      order_qualifier = args[48] as Long?,
      final_price_modified_by_instacart = args[49] as Boolean,
      partial_replacement_flow = args[50] as PartialReplacementFlow?,
      fulfilled_by_shopper = args[51] as Boolean,
      preference_picker_flow = args[52] as PreferencePickerFlow?,
      potentially_barcode_capable = args[53] as Boolean,
      validation_rules = args[54] as List<HydraValidationRule>?,
      store_view_features = args[55] as StoreViewFeatures?,
      substitute_validation_rules = args[56] as List<HydraValidationRule>?,
      bin_assignment_flow = args[57] as BinAssignmentFlow?,
      picked_bin = args[58] as BinAssignment?,
      multi_scan_flow = args[59] as MultiScanFlow?,
    )
  }

  /**
   * Typed entry point that builds the row object. Arguments go to the OrderItemDbo constructor by
   * position, not by name, so this list must stay in the constructor's order. Many neighbours
   * share a type, such as the run of Booleans from skipped to age_restricted or the Longs around
   * substitute. Swapping two of them still compiles but silently stores values in the wrong
   * fields.
   */
  public fun invoke(
    id: Long,
    delivery_id: Long,
    order_id: Long,
    global_id: Long,
    item: ISItem,
    quantity: Double,
    price: Double,
    request_replacement_amount: Double?,
    original_cost: Double?,
    picked_at: Date?,
    picker_barcode: String?,
    legacy_barcode_image_url: String?,
    barcode_format: String?,
    recently_found_item_info: ISRecentlyFoundItemInfo?,
    status: ISOrderItem.OrderItemStatus?,
    picked_via: ISOrderItem.OrderItemSetVia?,
    scans: List<ISOrderItemScan>?,
    order_item_changes: List<ISOrderItemChange>?,
    substitute: ISItem?,
    substitute_secondary_id: Long,
    substitute_global_id: Long,
    unit_configurations: List<ISUnitConfiguration>?,
    request_replacement: Boolean?,
    order_ahead: OrderAhead?,
    skipped: Boolean,
    damaged_or_not_identified: Boolean,
    refunded: Boolean,
    replacement_approved: Boolean,
    ready_for_completion: Boolean,
    selected_substitute: Boolean,
    shopper_substitute_additional_charge: Boolean,
    removed_from_shopper_fulfillment: Boolean,
    modified_by_instacart: Boolean,
    modified_by_retailer: Boolean,
    age_restricted: Boolean,
    price_per_unit: Double?,
    retailer_stock_level: StockLevel?,
    balance_on_hand_required: Boolean?,
    balance_on_hand_prompt: ISBalanceOnHandPrompt?,
    unfound_flow: UnfoundFlow?,
    order_item_identification_viewed: Boolean,
    nearby_item_images: List<String>?,
    shelf_visualization: ShelfVisualization?,
    order_item_change_flow: OrderItemChangeFlow?,
    original_item_row: PickingItemRow?,
    substitute_item_row: PickingItemRow?,
    user_selected_replacement_option: Boolean,
    synchronized_at: Date?,
    order_qualifier: Long?,
    final_price_modified_by_instacart: Boolean,
    partial_replacement_flow: PartialReplacementFlow?,
    fulfilled_by_shopper: Boolean,
    preference_picker_flow: PreferencePickerFlow?,
    potentially_barcode_capable: Boolean,
    validation_rules: List<HydraValidationRule>?,
    store_view_features: StoreViewFeatures?,
    substitute_validation_rules: List<HydraValidationRule>?,
    bin_assignment_flow: BinAssignmentFlow?,
    picked_bin: BinAssignment?,
    multi_scan_flow: MultiScanFlow?,
  ): OrderItemDbo = OrderItemDbo(
    id,
    delivery_id,
    order_id,
    global_id,
    item,
    quantity,
    price,
    request_replacement_amount,
    original_cost,
    picked_at,
    picker_barcode,
    legacy_barcode_image_url,
    barcode_format,
    recently_found_item_info,
    status,
    picked_via,
    scans!!,
    order_item_changes!!,
    substitute,
    substitute_secondary_id,
    substitute_global_id,
    unit_configurations,
    request_replacement,
    order_ahead,
    skipped,
    damaged_or_not_identified,
    refunded,
    replacement_approved,
    ready_for_completion,
    selected_substitute,
    shopper_substitute_additional_charge,
    removed_from_shopper_fulfillment,
    modified_by_instacart,
    modified_by_retailer,
    age_restricted,
    price_per_unit,
    retailer_stock_level,
    balance_on_hand_required,
    balance_on_hand_prompt,
    unfound_flow,
    order_item_identification_viewed,
    nearby_item_images!!,
    shelf_visualization,
    order_item_change_flow,
    original_item_row,
    substitute_item_row,
    user_selected_replacement_option,
    synchronized_at,
    order_qualifier,
    final_price_modified_by_instacart,
    partial_replacement_flow,
    fulfilled_by_shopper,
    preference_picker_flow,
    potentially_barcode_capable,
    validation_rules,
    store_view_features,
    substitute_validation_rules,
    bin_assignment_flow,
    picked_bin,
    multi_scan_flow,
  )
}
