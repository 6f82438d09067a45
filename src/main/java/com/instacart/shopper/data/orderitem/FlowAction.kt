/*
 * Declares two constants, REFUND_ITEM and CONTINUE_FLOW, with no fields or methods.
 */
package com.instacart.shopper.data.orderitem

enum class FlowAction {
  REFUND_ITEM,
  CONTINUE_FLOW
}
