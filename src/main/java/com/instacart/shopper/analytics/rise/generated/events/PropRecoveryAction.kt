/*
 * Lists recovery-action codes for analytics, and each one converts to the protobuf enum through
 * its integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropRecoveryAction(val value: Int) {
  UNKNOWN(0),
  APP_LAUNCH(1),
  FOREGROUND(2),
  NETWORK(3);
  /**
   * Values with no protobuf match fall back to the unknown constant instead of null.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropRecoveryAction = com.instacart.shopper.analytics.rise.generated.protos.PropRecoveryAction.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN

  companion object
}
