/*
 * Lists the button types as proto3 enum constants, each with its wire number; the companion
 * ADAPTER converts them through fromValue, with BUTTON_TYPE_UNKNOWN (0) as the default.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class ButtonType(
  override val `value`: Int
) : WireEnum {
  BUTTON_TYPE_UNKNOWN(0),
  BUTTON_TYPE_PRIMARY(1),
  BUTTON_TYPE_SECONDARY(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ButtonType> = object : EnumAdapter<ButtonType>(
      ButtonType::class, 
      PROTO_3, 
      BUTTON_TYPE_UNKNOWN
    ) {
      protected override fun fromValue(`value`: Int): ButtonType? = ButtonType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ButtonType? = when (value) {
      0 -> BUTTON_TYPE_UNKNOWN
      1 -> BUTTON_TYPE_PRIMARY
      2 -> BUTTON_TYPE_SECONDARY
      else -> null
    }
  }
}
