/*
 * Lists return-item instruction types for analytics, and each one converts to the protobuf enum by
 * its integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropReturnItemInstructionType(val value: Int) {
  UNKNOWN(0),
  DELIVER(1),
  RETURN(2),
  DISPOSE(3);
  /**
   * For example, DISPOSE looks up 3; unmatched values become
   * PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN instead of null.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropReturnItemInstructionType = com.instacart.shopper.analytics.rise.generated.protos.PropReturnItemInstructionType.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropReturnItemInstructionType.PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN

  companion object
}
