/*
 * Enum of button roles, each tied to its proto3 wire number. The companion adapter maps numbers to
 * constants through fromValue, with BUTTON_TYPE_UNKNOWN (0) as the proto3 default.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Designates button constraint
 */
enum class ButtonType(
  override val value: Int
) : WireEnum {
  BUTTON_TYPE_UNKNOWN(0),
  /**
   * Button is primary CTA
   */
  BUTTON_TYPE_PRIMARY(1),
  /**
   * Button is secondary CTA
   */
  BUTTON_TYPE_SECONDARY(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ButtonType> = object : EnumAdapter<ButtonType>(
      ButtonType::class,
      PROTO_3,
      BUTTON_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): ButtonType? = ButtonType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ButtonType? = when (value) {
      0 -> BUTTON_TYPE_UNKNOWN
      1 -> BUTTON_TYPE_PRIMARY
      2 -> BUTTON_TYPE_SECONDARY
      else -> null
    }
  }
}
