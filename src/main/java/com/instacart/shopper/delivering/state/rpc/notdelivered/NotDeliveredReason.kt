/*
 * Not-delivered reasons, which the worker maps one-to-one onto request Reason values.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

enum class NotDeliveredReason {
  CUSTOMER_UNAVAILABLE,
  ROUTE_ISSUES,
  SHIFT_ENDING,
  DISPATCHER_CANCELED
}
