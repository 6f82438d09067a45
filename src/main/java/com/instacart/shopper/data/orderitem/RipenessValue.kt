/*
 * Four ripeness levels, from UNKNOWN through NOT_RIPE to RIPE.
 */
package com.instacart.shopper.data.orderitem

enum class RipenessValue {
  UNKNOWN,
  NOT_RIPE,
  ALMOST_RIPE,
  RIPE,
}
