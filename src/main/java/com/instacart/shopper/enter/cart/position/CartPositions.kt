/*
 * Groups two lists of integer cart positions into one value.
 */
package com.instacart.shopper.enter.cart.position

/**
 * Being a data class, equality compares both lists element by element.
 */
data class CartPositions(
  val otherOrderPositions: List<Int>,
  val availablePositions: List<Int>
)
