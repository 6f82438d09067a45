/*
 * Holds one stored order-item row as an immutable Kotlin value, together with the set of column
 * converters needed to move it in and out of the database. Plain Long, Double, String and Boolean
 * columns map straight onto constructor properties. Each column holding an object, a date, an
 * enum-like status or a list has its own converter in the nested Adapter. Reading or writing a row
 * therefore needs an Adapter instance with every converter supplied. The hand-written toString
 * gives a multi-line dump for logs and debugging.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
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

/**
 * Because this is a data class, equals, hashCode, copy and componentN are generated from every
 * constructor property, so two rows are equal only when all columns match. Lists compare element
 * by element, and Date columns use Date.equals. Nullable properties such as delivered_quantity,
 * picked_at and status can be absent in the stored row. ordered_quantity, ordered_weight,
 * should_pick and the other non-null columns must always be present. Adding, removing or
 * reordering a property changes the generated componentN order and the copy signature, and it also
 * requires matching edits in toString and, for non-primitive types, in Adapter.
 */
data class OrderItemDbo(
  val id: Long,
  val catalog_order_item_id: Long,
  val order_delivery_id: Long,
  val added_by_driver_id: Long,
  val item: ISItem,
  val ordered_quantity: Double,
  val ordered_weight: Double,
  val delivered_quantity: Double?,
  val delivered_weight: Double?,
  val picked_at: Date?,
  val replacement_notes: String?,
  val replacement_policy: String?,
  val special_instructions: String?,
  val recently_found_item_info: ISRecentlyFoundItemInfo?,
  val status: ISOrderItem.OrderItemStatus?,
  val picked_via: ISOrderItem.OrderItemSetVia?,
  val scans: List<ISOrderItemScan>,
  val order_item_changes: List<ISOrderItemChange>,
  val substitute: ISItem?,
  val in_flight_id: Long,
  val created_at: Long,
  val unit_configurations: List<ISUnitConfiguration>?,
  val is_rx_item: Boolean?,
  val order_ahead: OrderAhead?,
  val item_replacement_allowed: Boolean,
  val certified_delivery_item: Boolean,
  val is_ebt_funded: Boolean,
  val added_by_customer_after_picking_started: Boolean,
  val skip_refund_customer_review: Boolean,
  val skip_replace_customer_review: Boolean,
  val has_oos_friction: Boolean,
  val needs_id_verification: Boolean,
  val should_pick: Boolean,
  val bypass_weight_input_enabled: Boolean,
  val is_esl_flash_available: Boolean,
  val retailer_balance_on_hand_qty: Double?,
  val retailer_stock_level: StockLevel?,
  val is_deferred: Boolean?,
  val balance_on_hand_prompt: ISBalanceOnHandPrompt?,
  val unfound_flow: UnfoundFlow?,
  val requires_item_image_match: Boolean,
  val nearby_item_images: List<String>,
  val shelf_visualization: ShelfVisualization?,
  val order_item_change_flow: OrderItemChangeFlow?,
  val original_item_row: PickingItemRow?,
  val substitute_item_row: PickingItemRow?,
  val is_critical_item: Boolean,
  val synchronized_at: Date?,
  val parent_order_item_id: Long?,
  val is_partial_found: Boolean,
  val partial_replacement_flow: PartialReplacementFlow?,
  val requires_sourced_imagery: Boolean,
  val preference_picker_flow: PreferencePickerFlow?,
  val is_refund_not_allowed: Boolean,
  val validation_rules: List<HydraValidationRule>?,
  val store_view_features: StoreViewFeatures?,
  val substitute_validation_rules: List<HydraValidationRule>?,
  val bin_assignment_flow: BinAssignmentFlow?,
  val bin_assignment: BinAssignment?,
  val multi_scan_flow: MultiScanFlow?
) {
  // Replaces the generated single-line toString with one "name: value" line per property, inside
  // "OrderItemDbo [" and "]". trimMargin removes everything up to and including the leading "|" on
  // each line, and it drops the blank first and last lines around the literal. The output
  // therefore starts at "OrderItemDbo [" with two-space-indented fields. For example, id 5 with a
  // null delivered_quantity gives the lines "  id: 5" and "  delivered_quantity: null". Nested
  // objects and lists print through their own toString. New properties are not picked up
  // automatically and must be added here by hand.
  override fun toString(): String = """
  |OrderItemDbo [
  |  id: $id
  |  catalog_order_item_id: $catalog_order_item_id
  |  order_delivery_id: $order_delivery_id
  |  added_by_driver_id: $added_by_driver_id
  |  item: $item
  |  ordered_quantity: $ordered_quantity
  |  ordered_weight: $ordered_weight
  |  delivered_quantity: $delivered_quantity
  |  delivered_weight: $delivered_weight
  |  picked_at: $picked_at
  |  replacement_notes: $replacement_notes
  |  replacement_policy: $replacement_policy
  |  special_instructions: $special_instructions
  |  recently_found_item_info: $recently_found_item_info
  |  status: $status
  |  picked_via: $picked_via
  |  scans: $scans
  |  order_item_changes: $order_item_changes
  |  substitute: $substitute
  |  in_flight_id: $in_flight_id
  |  created_at: $created_at
  |  unit_configurations: $unit_configurations
  |  is_rx_item: $is_rx_item
  |  order_ahead: $order_ahead
  |  item_replacement_allowed: $item_replacement_allowed
  |  certified_delivery_item: $certified_delivery_item
  |  is_ebt_funded: $is_ebt_funded
  |  added_by_customer_after_picking_started: $added_by_customer_after_picking_started
  |  skip_refund_customer_review: $skip_refund_customer_review
  |  skip_replace_customer_review: $skip_replace_customer_review
  |  has_oos_friction: $has_oos_friction
  |  needs_id_verification: $needs_id_verification
  |  should_pick: $should_pick
  |  bypass_weight_input_enabled: $bypass_weight_input_enabled
  |  is_esl_flash_available: $is_esl_flash_available
  |  retailer_balance_on_hand_qty: $retailer_balance_on_hand_qty
  |  retailer_stock_level: $retailer_stock_level
  |  is_deferred: $is_deferred
  |  balance_on_hand_prompt: $balance_on_hand_prompt
  |  unfound_flow: $unfound_flow
  |  requires_item_image_match: $requires_item_image_match
  |  nearby_item_images: $nearby_item_images
  |  shelf_visualization: $shelf_visualization
  |  order_item_change_flow: $order_item_change_flow
  |  original_item_row: $original_item_row
  |  substitute_item_row: $substitute_item_row
  |  is_critical_item: $is_critical_item
  |  synchronized_at: $synchronized_at
  |  parent_order_item_id: $parent_order_item_id
  |  is_partial_found: $is_partial_found
  |  partial_replacement_flow: $partial_replacement_flow
  |  requires_sourced_imagery: $requires_sourced_imagery
  |  preference_picker_flow: $preference_picker_flow
  |  is_refund_not_allowed: $is_refund_not_allowed
  |  validation_rules: $validation_rules
  |  store_view_features: $store_view_features
  |  substitute_validation_rules: $substitute_validation_rules
  |  bin_assignment_flow: $bin_assignment_flow
  |  bin_assignment: $bin_assignment
  |  multi_scan_flow: $multi_scan_flow
  |]
  """.trimMargin()

  // Supplies exactly one converter for each non-primitive column of OrderItemDbo, and nothing for
  // the Long, Double, String and Boolean columns. ISEntitySqlDelightAdapter serves single embedded
  // objects. ISCustomSqlDelightAdapter serves Date and the status, picked_via and stock-level
  // types. ISListSqlDelightAdapter serves list columns, typed by element and list type. Columns
  // that share a type still get separate converters: item and substitute, picked_at and
  // synchronized_at, the two item rows and the two validation-rule lists. Each column can
  // therefore be encoded on its own terms. The generic types are non-null, so a column's
  // nullability comes only from the property declaration.
  class Adapter(
    val itemAdapter: ISEntitySqlDelightAdapter<ISItem>,
    val picked_atAdapter: ISCustomSqlDelightAdapter<Date>,
    val recently_found_item_infoAdapter: ISEntitySqlDelightAdapter<ISRecentlyFoundItemInfo>,
    val statusAdapter: ISCustomSqlDelightAdapter<ISOrderItem.OrderItemStatus>,
    val picked_viaAdapter: ISCustomSqlDelightAdapter<ISOrderItem.OrderItemSetVia>,
    val scansAdapter: ISListSqlDelightAdapter<ISOrderItemScan, List<ISOrderItemScan>>,
    val order_item_changesAdapter: ISListSqlDelightAdapter<ISOrderItemChange, List<ISOrderItemChange>>,
    val substituteAdapter: ISEntitySqlDelightAdapter<ISItem>,
    val unit_configurationsAdapter: ISListSqlDelightAdapter<ISUnitConfiguration, List<ISUnitConfiguration>>,
    val order_aheadAdapter: ISEntitySqlDelightAdapter<OrderAhead>,
    val retailer_stock_levelAdapter: ISCustomSqlDelightAdapter<StockLevel>,
    val balance_on_hand_promptAdapter: ISEntitySqlDelightAdapter<ISBalanceOnHandPrompt>,
    val unfound_flowAdapter: ISEntitySqlDelightAdapter<UnfoundFlow>,
    val nearby_item_imagesAdapter: ISListSqlDelightAdapter<String, List<String>>,
    val shelf_visualizationAdapter: ISEntitySqlDelightAdapter<ShelfVisualization>,
    val order_item_change_flowAdapter: ISEntitySqlDelightAdapter<OrderItemChangeFlow>,
    val original_item_rowAdapter: ISEntitySqlDelightAdapter<PickingItemRow>,
    val substitute_item_rowAdapter: ISEntitySqlDelightAdapter<PickingItemRow>,
    val synchronized_atAdapter: ISCustomSqlDelightAdapter<Date>,
    val partial_replacement_flowAdapter: ISEntitySqlDelightAdapter<PartialReplacementFlow>,
    val preference_picker_flowAdapter: ISEntitySqlDelightAdapter<PreferencePickerFlow>,
    val validation_rulesAdapter: ISListSqlDelightAdapter<HydraValidationRule, List<HydraValidationRule>>,
    val store_view_featuresAdapter: ISEntitySqlDelightAdapter<StoreViewFeatures>,
    val substitute_validation_rulesAdapter: ISListSqlDelightAdapter<HydraValidationRule, List<HydraValidationRule>>,
    val bin_assignment_flowAdapter: ISEntitySqlDelightAdapter<BinAssignmentFlow>,
    val bin_assignmentAdapter: ISEntitySqlDelightAdapter<BinAssignment>,
    val multi_scan_flowAdapter: ISEntitySqlDelightAdapter<MultiScanFlow>
  )
}
