package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropContactSupportSheetSourceScreen(
  public val `value`: Int,
) {
  UNKNOWN(0),
  MIA_TO_UNATTENDED(1),
  MIA(2),
  ID_VERIFICATION(3),
  ID_SCAN(4),
  CONFIRM_HANDOFF_PIN(5),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropContactSupportSheetSourceScreen =
      com.instacart.shopper.analytics.rise.generated.protos.PropContactSupportSheetSourceScreen.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN

  public companion object
}
