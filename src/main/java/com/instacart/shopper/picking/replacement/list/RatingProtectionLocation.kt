/*
 * Names the screens a rating-protection sheet opens from, and value is sent as the analytics
 * "source".
 */
package com.instacart.shopper.picking.replacement.list

enum class RatingProtectionLocation(val value: String) {
  ITEM_DETAIL("item_detail"),
  REPLACEMENT_LIST("replacement_list")
}
