package com.instacart.shopper.analytics.structured

/**
 * Enum that indicates the action that occurred
 *
 * - SHOPPING_LIST_ITEM_SELECTED: Shopping list item selected
 * - SHOPPING_LIST_SWITCH_TAB: Shopping list switch tab selected
 * - SHOPPING_LIST_VIEW_APPEAR: Shopping list view was shown
 * - SHOPPING_LIST_VIEW_DISAPPEAR: Shopping list view was hidden
 * - ORDER_ITEM_DETAILS_MESSAGE_CUSTOMER_TAPPED: Tapped message customer action
 * - ORDER_ITEM_DETAILS_PRODUCT_IMAGE_TAPPED: Tapped product image
 * - ORDER_ITEM_DETAILS_FOUND_ITEM_TAPPED: Tapped found item action
 * - ORDER_ITEM_DETAILS_CANT_FIND_ITEM_TAPPED: Tapped can't find action
 * - ORDER_ITEM_DETAILS_VIEW_ALL_PLUS_TAPPED: Tapped view total plus item
 * - ORDER_ITEM_DETAILS_VIEW_ITEM_CONFIGURATIONS_TAPPED: Tapped view configurations action
 * - ORDER_ITEM_DETAILS_REFUND_ITEM_TAPPED: Tapped refund item action
 * - ORDER_ITEM_DETAILS_GET_HELP_TAPPED: Tapped get help action
 * - ORDER_ITEM_DETAILS_FIND_REPLACEMENT_ITEM_TAPPED: Tapped find a replacement action
 * - ORDER_ITEM_DETAILS_UPDATE_ITEM_TAPPED: Tapped update item action
 * - ORDER_ITEM_DETAILS_CHOOSE_DIFFERENT_REPLACEMENT_TAPPED: Tapped choose a different one action
 * - ORDER_ITEM_DETAILS_VIEW_APPEAR: Order Item Details view was shown
 * - ORDER_ITEM_DETAILS_VIEW_DISAPPEAR: Order Item Details view was hidden
 * - ITEM_QUANTIFY_VIEW_APPEARED: Order Item Quantify view was shown
 * - ITEM_QUANTIFY_VIEW_DISAPPEARED: Order Item Quantify view was hidden
 * - ITEM_QUANTIFY_SUBMITTED: Order Item Quantity Submitted
 * - ITEM_QUANTIFY_VALIDATION: Order Item Quantity Validation
 */
enum class InStoreAction(val value: String) {
  /**
   * value is the string that gets emitted, not the constant name. Renaming a constant leaves the
   * emitted string unchanged, but editing value changes it.
   */
  SHOPPING_LIST_ITEM_SELECTED(value = "shopping_list_item_selected"),
  SHOPPING_LIST_SWITCH_TAB(value = "shopping_list_switch_tab"),
  SHOPPING_LIST_VIEW_APPEAR(value = "shopping_list_view_appear"),
  SHOPPING_LIST_VIEW_DISAPPEAR(value = "shopping_list_view_disappear"),
  ORDER_ITEM_DETAILS_MESSAGE_CUSTOMER_TAPPED(value = "order_item_details_message_customer_tapped"),
  ORDER_ITEM_DETAILS_PRODUCT_IMAGE_TAPPED(value = "order_item_details_product_image_tapped"),
  ORDER_ITEM_DETAILS_FOUND_ITEM_TAPPED(value = "order_item_details_found_item_tapped"),
  ORDER_ITEM_DETAILS_CANT_FIND_ITEM_TAPPED(value = "order_item_details_cant_find_item_tapped"),
  ORDER_ITEM_DETAILS_VIEW_ALL_PLUS_TAPPED(value = "order_item_details_view_all_plus_tapped"),
  ORDER_ITEM_DETAILS_VIEW_ITEM_CONFIGURATIONS_TAPPED(
    value = "order_item_details_view_item_configurations_tapped"
  ),
  ORDER_ITEM_DETAILS_REFUND_ITEM_TAPPED(value = "order_item_details_refund_item_tapped"),
  ORDER_ITEM_DETAILS_GET_HELP_TAPPED(value = "order_item_details_get_help_tapped"),
  ORDER_ITEM_DETAILS_FIND_REPLACEMENT_ITEM_TAPPED(
    value = "order_item_details_find_replacement_item_tapped"
  ),
  ORDER_ITEM_DETAILS_UPDATE_ITEM_TAPPED(value = "order_item_details_update_item_tapped"),
  ORDER_ITEM_DETAILS_CHOOSE_DIFFERENT_REPLACEMENT_TAPPED(
    value = "order_item_details_choose_different_replacement_tapped"
  ),
  ORDER_ITEM_DETAILS_VIEW_APPEAR(value = "order_item_details_view_appear"),
  ORDER_ITEM_DETAILS_VIEW_DISAPPEAR(value = "order_item_details_view_disappear"),
  /**
   * The four ITEM_QUANTIFY entries carry an extra "order_" prefix in value that the constant name
   * lacks. Match on value, not on the name.
   */
  ITEM_QUANTIFY_VIEW_APPEARED(value = "order_item_quantify_view_appeared"),
  ITEM_QUANTIFY_VIEW_DISAPPEARED(value = "order_item_quantify_view_disappeared"),
  ITEM_QUANTIFY_SUBMITTED(value = "order_item_quantify_submitted"),
  /**
   * The last entry has no trailing comma, so adding an entry after it needs one.
   */
  ITEM_QUANTIFY_VALIDATION(value = "order_item_quantify_validation")
}
