/*
 * The three categories a replacement item row can carry.
 */
package com.instacart.shopper.data.orderitem

enum class ReplacementItemRowType {
  CUSTOMER_SELECTED_REPLACEMENT,
  SUGGESTED_REPLACEMENT,
  ORDER_ITEM_CHANGE,
}
