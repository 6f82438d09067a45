/*
 * Pairs each ESL location with its string value; PICKING_LIST maps to "shopping_list".
 */
package com.instacart.shopper.picking.utils

enum class EslLocation(val value: String) {
  MAP("map"),
  PICKING_LIST("shopping_list")
}
