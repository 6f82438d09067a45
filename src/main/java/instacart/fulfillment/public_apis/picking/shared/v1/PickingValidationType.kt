/*
 * Lists the kinds of picking validation a PickingValidationRule can name, each paired with its
 * proto3 wire number, and provides the EnumAdapter that maps numbers to constants through
 * fromValue. Number 0 is the default constant, so a missing field decodes to it and the message
 * encoder omits it.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PickingValidationType(
  override val `value`: Int,
) : WireEnum {
  PICKING_VALIDATION_TYPE_UNKNOWN(0),
  PICKING_VALIDATION_TYPE_PRICE(1),
  PICKING_VALIDATION_TYPE_WEIGHT(2),
  PICKING_VALIDATION_TYPE_QUANTITY(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingValidationType> = object :
        EnumAdapter<PickingValidationType>(
      PickingValidationType::class, 
      Syntax.PROTO_3, 
      PICKING_VALIDATION_TYPE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): PickingValidationType? =
          PickingValidationType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PickingValidationType? = when (value) {
      0 -> PICKING_VALIDATION_TYPE_UNKNOWN
      1 -> PICKING_VALIDATION_TYPE_PRICE
      2 -> PICKING_VALIDATION_TYPE_WEIGHT
      3 -> PICKING_VALIDATION_TYPE_QUANTITY
      else -> null
    }
  }
}
