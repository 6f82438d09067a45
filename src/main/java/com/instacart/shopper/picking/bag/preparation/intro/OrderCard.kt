/*
 * Pairs a customer's name with the current state of their order.
 */
package com.instacart.shopper.picking.bag.preparation.intro

data class OrderCard(
  val customerName: String,
  val orderState: OrderState,
)
