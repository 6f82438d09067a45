/*
 * Lists shelf view actions with integer codes 0 to 2. toProtoEnum maps the code to the generated
 * proto enum and defaults to the proto's unknown constant.
 */
package com.instacart.shopper.analytics.rise.generated.events


public enum class PropPublixShelfviewAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  TAPPED(1),
  REFRESH(2),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPublixShelfviewAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropPublixShelfviewAction.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN

  public companion object
}
