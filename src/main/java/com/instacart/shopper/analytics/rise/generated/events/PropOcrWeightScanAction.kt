/*
 * Lists the outcomes of a weight scan reported in analytics properties, each paired with an
 * integer that selects the generated protobuf enum constant.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropOcrWeightScanAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  START(1),
  TIMEOUT(2),
  SUCCESS(3),
  FAIL(4),
  ;

  /**
   * Maps to the proto constant with the same value and falls back to the proto unknown constant
   * when the lookup yields null.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropOcrWeightScanAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropOcrWeightScanAction.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN

  public companion object
}
