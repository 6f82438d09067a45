/*
 * Defines the icon enum used by this message set, with a companion ADAPTER that maps protobuf
 * numbers to constants through fromValue. Numbers 4 and 5 have no constant.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class Icons(
  override val `value`: Int
) : WireEnum {
  /**
   * ICONS_UNKNOWN holds 0 and is passed to the adapter as the proto3 default value.
   */
  ICONS_UNKNOWN(0),
  ICONS_NONE(1),
  ICONS_EARN_POINTS(2),
  ICONS_ALERT_TRIANGLE(3),
  ICONS_GOLD_CART(6),
  ICONS_PLATINUM_CART(7),
  ICONS_DIAMOND_CART(8),
  ICONS_GREEN_CHECK_MARK(9),
  ICONS_PARTNER_OFFERS(10),
  ICONS_TIER_1_ELLIPSE(11),
  ICONS_TIER_2_ELLIPSE(12),
  ICONS_TIER_3_ELLIPSE(13),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Icons> = object : EnumAdapter<Icons>(
      Icons::class, 
      Syntax.PROTO_3, 
      ICONS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): Icons? = Icons.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Icons? = when (value) {
      0 -> ICONS_UNKNOWN
      1 -> ICONS_NONE
      2 -> ICONS_EARN_POINTS
      3 -> ICONS_ALERT_TRIANGLE
      6 -> ICONS_GOLD_CART
      7 -> ICONS_PLATINUM_CART
      8 -> ICONS_DIAMOND_CART
      9 -> ICONS_GREEN_CHECK_MARK
      10 -> ICONS_PARTNER_OFFERS
      11 -> ICONS_TIER_1_ELLIPSE
      12 -> ICONS_TIER_2_ELLIPSE
      13 -> ICONS_TIER_3_ELLIPSE
      else -> null
    }
  }
}
