/*
 * Lists the nudge kinds reported in analytics properties, each paired with an integer that selects
 * the generated protobuf enum constant.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropNudgeType(
  public val `value`: Int,
) {
  UNKNOWN(0),
  BALANCE_ON_HAND(1),
  AVAILABILITY(2),
  RECENTLY_FOUND(3),
  SECONDARY_LOCATION(4),
  ;

  /**
   * Resolves the proto constant by value; a null lookup result falls back to the proto unknown
   * constant.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropNudgeType =
      com.instacart.shopper.analytics.rise.generated.protos.PropNudgeType.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropNudgeType.PROP_NUDGE_TYPE_UNKNOWN

  public companion object
}
