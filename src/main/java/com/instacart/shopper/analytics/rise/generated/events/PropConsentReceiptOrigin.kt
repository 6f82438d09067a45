package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropConsentReceiptOrigin(
  public val `value`: Int,
) {
  UNKNOWN(0),
  ONBOARDING(1),
  SETTINGS(2),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropConsentReceiptOrigin =
      com.instacart.shopper.analytics.rise.generated.protos.PropConsentReceiptOrigin.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN

  public companion object
}
