/*
 * Lists the scanner actions recorded while picking as a protobuf enum whose integer value is what
 * goes on the wire. ADAPTER turns numbers into constants through fromValue and uses the constant
 * with value 0 as the proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropPickingScannerAction(
  override val value: Int
) : WireEnum {
  /**
   * The numbers are the encoded form, so changing or reusing one would make data already written
   * decode to a different constant.
   */
  PROP_PICKING_SCANNER_ACTION_UNKNOWN(0),
  PROP_PICKING_SCANNER_ACTION_SCANNED_BARCODE(1),
  PROP_PICKING_SCANNER_ACTION_MATCH(2),
  PROP_PICKING_SCANNER_ACTION_FORCEMARK(3),
  PROP_PICKING_SCANNER_ACTION_BARCODE_NOT_FOUND(4),
  PROP_PICKING_SCANNER_ACTION_WRONG_ITEM(5),
  PROP_PICKING_SCANNER_ACTION_NETWORK_ERROR(6),
  PROP_PICKING_SCANNER_ACTION_PRODUCT_VERIFICATION(7),
  PROP_PICKING_SCANNER_ACTION_TOOK_FORCE_MARK_PICTURE(8);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropPickingScannerAction> = object :
        EnumAdapter<PropPickingScannerAction>(PropPickingScannerAction::class, Syntax.PROTO_3,
        PROP_PICKING_SCANNER_ACTION_UNKNOWN) {
      // This delegates to the companion fromValue, so the adapter and direct callers share one
      // mapping.
      override fun fromValue(`value`: Int): PropPickingScannerAction? =
          PropPickingScannerAction.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropPickingScannerAction? = when (value) {
      0 -> PROP_PICKING_SCANNER_ACTION_UNKNOWN
      1 -> PROP_PICKING_SCANNER_ACTION_SCANNED_BARCODE
      2 -> PROP_PICKING_SCANNER_ACTION_MATCH
      3 -> PROP_PICKING_SCANNER_ACTION_FORCEMARK
      4 -> PROP_PICKING_SCANNER_ACTION_BARCODE_NOT_FOUND
      5 -> PROP_PICKING_SCANNER_ACTION_WRONG_ITEM
      6 -> PROP_PICKING_SCANNER_ACTION_NETWORK_ERROR
      7 -> PROP_PICKING_SCANNER_ACTION_PRODUCT_VERIFICATION
      8 -> PROP_PICKING_SCANNER_ACTION_TOOK_FORCE_MARK_PICTURE
      else -> null
    }
  }
}
