/*
 * Validity flags for card number, expiration date and CVV, all false by default.
 */
package com.instacart.shopper.earnings.adddebitcard

data class InputValidity(
  val cardNumber: Boolean = false,
  val expirationDate: Boolean = false,
  val cvv: Boolean = false
)
