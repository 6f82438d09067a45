/*
 * Declares three constants, REFUND, SELECT_REPLACEMENT and REFUND_THEN_SELECT_REPLACEMENT, with no
 * fields or methods.
 */
package com.instacart.shopper.data.orderitem

enum class FlowPath {
  REFUND,
  SELECT_REPLACEMENT,
  REFUND_THEN_SELECT_REPLACEMENT
}
