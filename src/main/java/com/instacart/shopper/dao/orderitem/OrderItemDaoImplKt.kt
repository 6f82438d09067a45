/*
 * Converts a stored order item row into an ISOrderItem by passing every column to its constructor
 * by position. Because the arguments are positional, adding, removing or reordering a column or a
 * constructor parameter needs both sides changed in the same order. Otherwise values land in the
 * wrong fields wherever the types happen to match.
 */
package com.instacart.shopper.dao.orderitem

import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.orderitem.ISOrderItem

internal fun OrderItemDbo.toOrderItem(): ISOrderItem {
  // Only validation_rules and substitute_validation_rules get a default: a null column becomes an
  // empty list. Every other column passes through unchanged, nulls included.
  return ISOrderItem(
    id,
    order_delivery_id,
    added_by_driver_id,
    item,
    ordered_weight,
    picked_at,
    ordered_quantity,
    replacement_notes,
    replacement_policy,
    item_replacement_allowed,
    skip_refund_customer_review,
    skip_replace_customer_review,
    special_instructions,
    catalog_order_item_id,
    recently_found_item_info,
    order_ahead,
    unit_configurations,
    is_rx_item,
    is_ebt_funded,
    status,
    picked_via,
    scans,
    order_item_changes,
    delivered_weight,
    delivered_quantity,
    certified_delivery_item,
    needs_id_verification,
    added_by_customer_after_picking_started,
    has_oos_friction,
    bypass_weight_input_enabled,
    should_pick,
    retailer_balance_on_hand_qty,
    retailer_stock_level,
    substitute,
    in_flight_id,
    is_esl_flash_available,
    is_deferred,
    balance_on_hand_prompt,
    unfound_flow,
    order_item_change_flow,
    original_item_row,
    substitute_item_row,
    requires_item_image_match,
    nearby_item_images,
    shelf_visualization,
    is_critical_item,
    requires_sourced_imagery,
    synchronized_at,
    parent_order_item_id,
    is_partial_found,
    is_refund_not_allowed,
    partial_replacement_flow,
    preference_picker_flow,
    multi_scan_flow,
    validation_rules ?: emptyList(),
    substitute_validation_rules ?: emptyList(),
    store_view_features,
    bin_assignment_flow,
    bin_assignment
  )
}
