/*
 * Lists return-action codes for analytics, and each one converts to the protobuf enum through its
 * integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropReturnAction(val value: Int) {
  UNKNOWN(0),
  APPEARED(1),
  ACCEPTED(2),
  CANCELLED(3);
  /**
   * Any value that fromValue cannot resolve becomes PROP_RETURN_ACTION_UNKNOWN.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropReturnAction = com.instacart.shopper.analytics.rise.generated.protos.PropReturnAction.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropReturnAction.PROP_RETURN_ACTION_UNKNOWN

  companion object
}
