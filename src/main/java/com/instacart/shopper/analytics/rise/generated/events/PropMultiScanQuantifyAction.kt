/*
 * Lists the actions reported from the multi-scan quantify step, each paired with an integer that
 * selects the matching generated protobuf enum constant.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropMultiScanQuantifyAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  CONFIRM_BUTTON_TAPPED(1),
  BLOCKING_VALIDATION_ISSUE(2),
  ;

  /**
   * Finds the proto constant with the same value; a null lookup result becomes the proto's unknown
   * constant.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanQuantifyAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanQuantifyAction.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanQuantifyAction.PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN

  public companion object
}
