package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropIdScanOutcome(
  public val `value`: Int,
) {
  UNKNOWN(0),
  FAILED_PARSE(1),
  EXPIRED_ID(2),
  UNDERAGE(3),
  SELF_SCAN(4),
  DUPLICATE_ID(5),
  PASSED(6),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropIdScanOutcome =
      com.instacart.shopper.analytics.rise.generated.protos.PropIdScanOutcome.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN

  public companion object
}
