package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropBatteryState(
  public val `value`: Int,
) {
  UNKNOWN(0),
  UNPLUGGED(1),
  CHARGING(2),
  FULL(3),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatteryState =
      com.instacart.shopper.analytics.rise.generated.protos.PropBatteryState.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropBatteryState.PROP_BATTERY_STATE_UNKNOWN

  public companion object
}
