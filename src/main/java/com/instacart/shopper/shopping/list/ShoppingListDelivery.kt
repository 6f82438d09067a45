/*
 * Holds one delivery's data for the shopping list: its ids, customer names, optional picking
 * instructions and flags.
 */
package com.instacart.shopper.shopping.list

data class ShoppingListDelivery(
    val orderDeliveryId: Long,
    val batchRank: Int,
    val customerFirstName: String,
    val customerFirstNameWithLastInitial: String,
    val customerPickingInstructions: String?,
    val hasBypassCheckoutOrientation: Boolean,
    val isRxDelivery: Boolean,
)
