package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.WireEnum

public enum class PropPublixShelfviewAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  TAPPED(1),
  REFRESH(2),
  ;

  /**
   * A value missing from the proto enum falls back to its UNKNOWN entry.
   */
  public fun toProtoEnum(): WireEnum =
      com.instacart.shopper.analytics.rise.generated.protos.PropPublixShelfviewAction.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN

  public companion object
}
