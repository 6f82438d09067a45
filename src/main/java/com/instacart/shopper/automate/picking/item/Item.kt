/*
 * Groups an order item's id and location code with nested product display details.
 */
package com.instacart.shopper.automate.picking.item

data class Item(
  val shopperOrderItemId: Long,
  val locationCode: String,
  val productDetails: ProductDetails,
) {
  data class ProductDetails(
    val displayName: String,
    val displaySize: String,
    val imageUrl: String,
  )
}
