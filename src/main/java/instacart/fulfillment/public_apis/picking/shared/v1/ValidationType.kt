/*
 * Lists the four validation kinds with their protobuf integer codes and supplies a proto3 adapter
 * that turns wire integers back into constants, with code 0 as the default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ValidationType(
  override val `value`: Int,
) : WireEnum {
  VALIDATION_TYPE_UNKNOWN(0),
  VALIDATION_TYPE_PRICE(1),
  VALIDATION_TYPE_WEIGHT(2),
  VALIDATION_TYPE_QUANTITY(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ValidationType> = object : EnumAdapter<ValidationType>(ValidationType::class, Syntax.PROTO_3, VALIDATION_TYPE_UNKNOWN) {
      override fun fromValue(`value`: Int): ValidationType? = ValidationType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ValidationType? = when (value) {
      0 -> VALIDATION_TYPE_UNKNOWN
      1 -> VALIDATION_TYPE_PRICE
      2 -> VALIDATION_TYPE_WEIGHT
      3 -> VALIDATION_TYPE_QUANTITY
      else -> null
    }
  }
}
