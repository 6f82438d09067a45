/*
 * Enumerates picking scanner actions, each with an integer code from 0 to 8. toProtoEnum finds the
 * proto constant with the same code and uses the proto's unknown constant when none matches.
 */
package com.instacart.shopper.analytics.rise.generated.events


public enum class PropPickingScannerAction(
  public val `value`: Int,
) {
  UNKNOWN(0),
  SCANNED_BARCODE(1),
  MATCH(2),
  FORCEMARK(3),
  BARCODE_NOT_FOUND(4),
  WRONG_ITEM(5),
  NETWORK_ERROR(6),
  PRODUCT_VERIFICATION(7),
  TOOK_FORCE_MARK_PICTURE(8),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerAction =
      com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerAction.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerAction.PROP_PICKING_SCANNER_ACTION_UNKNOWN

  public companion object
}
