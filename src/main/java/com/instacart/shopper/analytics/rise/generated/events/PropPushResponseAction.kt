package com.instacart.shopper.analytics.rise.generated.events


/**
 * The action response by the shopper in reference to the push notification interaction
 */
public enum class PropPushResponseAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  OPENED(1),
  DISMISSED(2),
  ;

  /**
   * The lookup uses the numeric value; a number the proto enum lacks becomes its UNKNOWN entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPushResponseAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropPushResponseAction.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN

  public companion object
}
