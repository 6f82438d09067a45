/*
 * Lists screen lifecycle actions for analytics, and each one converts to the protobuf enum through
 * its integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropScreenAction(val value: Int) {
  UNKNOWN(0),
  LAUNCH(1),
  FOREGROUND(2),
  BACKGROUND(3),
  CLOSE(4);
  /**
   * For example, CLOSE looks up 4; any value without a protobuf match becomes the unknown
   * constant.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropScreenAction = com.instacart.shopper.analytics.rise.generated.protos.PropScreenAction.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN

  companion object
}
