/*
 * Lists requested-by codes for analytics, and each one converts to the protobuf enum by its
 * integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropRequestedBy(val value: Int) {
  UNKNOWN(0),
  INITIATION_SCREEN(1),
  CX_TOOLING(2),
  ADMIN_TRANSITION(3);
  /**
   * For example, CX_TOOLING looks up 2; a failed lookup yields PROP_REQUESTED_BY_UNKNOWN.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropRequestedBy = com.instacart.shopper.analytics.rise.generated.protos.PropRequestedBy.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropRequestedBy.PROP_REQUESTED_BY_UNKNOWN

  companion object
}
