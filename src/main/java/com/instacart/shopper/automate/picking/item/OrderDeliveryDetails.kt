/*
 * Holds a batch rank alongside a free-form description string.
 */
package com.instacart.shopper.automate.picking.item

data class OrderDeliveryDetails(
  val batchRank: Int,
  val description: String,
)
