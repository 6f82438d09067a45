/*
 * Maps each scanner intent to the generated proto enum by its integer code, not by its name.
 * Changing a constant's number therefore changes which proto constant it maps to, and any
 * unmatched code becomes the proto's unknown constant.
 */
package com.instacart.shopper.analytics.rise.generated.events


/**
 * The intent during scanning of the barcode.
 */
public enum class PropPickingScannerIntent(
  public val `value`: Int,
) {
  UNKNOWN(0),
  FOUND(1),
  FOUND_ANOTHER_PACKAGE(2),
  REPLACE(3),
  ADD(4),
  FOUND_PRESCRIPTION(5),
  DIGITAL_SCALE(6),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerIntent =
      com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerIntent.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerIntent.PROP_PICKING_SCANNER_INTENT_UNKNOWN

  public companion object
}
