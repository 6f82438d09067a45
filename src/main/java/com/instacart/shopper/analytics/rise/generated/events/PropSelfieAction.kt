/*
 * Lists selfie-flow actions for analytics, and each one converts to the protobuf enum through its
 * integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropSelfieAction(val value: Int) {
  UNKNOWN(0),
  START(1),
  CANCEL(2),
  DONE(3),
  FAIL(4),
  ERROR(5);
  /**
   * ERROR looks up 5; when fromValue returns null, PROP_SELFIE_ACTION_UNKNOWN is used instead.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropSelfieAction = com.instacart.shopper.analytics.rise.generated.protos.PropSelfieAction.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN

  companion object
}
