/*
 * Lists return types for analytics, and each one converts to the protobuf enum through its integer
 * value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropReturnType(val value: Int) {
  UNKNOWN(0),
  RECEIPT(1),
  RECEIPTLESS(2);
  /**
   * RECEIPTLESS looks up 2; a failed lookup falls back to PROP_RETURN_TYPE_UNKNOWN.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropReturnType = com.instacart.shopper.analytics.rise.generated.protos.PropReturnType.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropReturnType.PROP_RETURN_TYPE_UNKNOWN

  companion object
}
