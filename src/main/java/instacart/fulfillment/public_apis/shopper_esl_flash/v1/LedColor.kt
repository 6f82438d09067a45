/*
 * Lists the LED colors as proto3 enum constants with fixed wire numbers 0 to 9 and provides the
 * adapter that maps those numbers to constants.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class LedColor(
  override val `value`: Int,
) : WireEnum {
  LED_COLOR_UNKNOWN(0),
  LED_COLOR_BLUE(1),
  LED_COLOR_RED(2),
  LED_COLOR_VIOLET(3),
  LED_COLOR_GREEN(4),
  LED_COLOR_INDIGO(5),
  LED_COLOR_YELLOW(6),
  LED_COLOR_WHITE(7),
  LED_COLOR_CYAN(8),
  LED_COLOR_MAGENTA(9),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LedColor> = object : EnumAdapter<LedColor>(
      LedColor::class,
      Syntax.PROTO_3,
      LedColor.LED_COLOR_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): LedColor? = LedColor.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): LedColor? = when (value) {
      0 -> LED_COLOR_UNKNOWN
      1 -> LED_COLOR_BLUE
      2 -> LED_COLOR_RED
      3 -> LED_COLOR_VIOLET
      4 -> LED_COLOR_GREEN
      5 -> LED_COLOR_INDIGO
      6 -> LED_COLOR_YELLOW
      7 -> LED_COLOR_WHITE
      8 -> LED_COLOR_CYAN
      9 -> LED_COLOR_MAGENTA
      else -> null
    }
  }
}
