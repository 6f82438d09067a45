/*
 * Lists the shopper's intent behind a picking scan as a protobuf enum whose integer value is what
 * goes on the wire. ADAPTER turns numbers into constants through fromValue and uses the constant
 * with value 0 as the proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropPickingScannerIntent(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is the proto3 default, so a field that was never set reads back as this constant.
   */
  PROP_PICKING_SCANNER_INTENT_UNKNOWN(0),
  PROP_PICKING_SCANNER_INTENT_FOUND(1),
  PROP_PICKING_SCANNER_INTENT_FOUND_ANOTHER_PACKAGE(2),
  PROP_PICKING_SCANNER_INTENT_REPLACE(3),
  PROP_PICKING_SCANNER_INTENT_ADD(4),
  PROP_PICKING_SCANNER_INTENT_FOUND_PRESCRIPTION(5),
  PROP_PICKING_SCANNER_INTENT_DIGITAL_SCALE(6);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropPickingScannerIntent> = object :
        EnumAdapter<PropPickingScannerIntent>(PropPickingScannerIntent::class, Syntax.PROTO_3,
        PROP_PICKING_SCANNER_INTENT_UNKNOWN) {
      override fun fromValue(`value`: Int): PropPickingScannerIntent? =
          PropPickingScannerIntent.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropPickingScannerIntent? = when (value) {
      0 -> PROP_PICKING_SCANNER_INTENT_UNKNOWN
      1 -> PROP_PICKING_SCANNER_INTENT_FOUND
      2 -> PROP_PICKING_SCANNER_INTENT_FOUND_ANOTHER_PACKAGE
      3 -> PROP_PICKING_SCANNER_INTENT_REPLACE
      4 -> PROP_PICKING_SCANNER_INTENT_ADD
      5 -> PROP_PICKING_SCANNER_INTENT_FOUND_PRESCRIPTION
      6 -> PROP_PICKING_SCANNER_INTENT_DIGITAL_SCALE
      else -> null
    }
  }
}
