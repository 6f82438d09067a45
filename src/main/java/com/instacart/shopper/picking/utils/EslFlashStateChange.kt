package com.instacart.shopper.picking.utils

/** A new ESL flash state for an item. */
data class EslFlashStateChange(
  val shopperOrderItemId: Long,
  val newState: EslFlashState
)
