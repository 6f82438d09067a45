/*
 * Immutable value wrapping one ISOrderDelivery, with generated equality and copy.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.ISOrderDelivery

data class CheckoutProcessResponse(
  val delivery: ISOrderDelivery
)
