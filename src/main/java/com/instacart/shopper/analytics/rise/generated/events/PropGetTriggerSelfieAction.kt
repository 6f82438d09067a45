package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropGetTriggerSelfieAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  START(1),
  SUCCESS(2),
  FAIL(3),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropGetTriggerSelfieAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropGetTriggerSelfieAction.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN

  public companion object
}
