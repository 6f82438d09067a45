/*
 * Maps the wire numbers 0 through 12 to named area constants and back, under the proto3 rules. The
 * companion's ADAPTER reads and writes these numbers. It looks each number up through fromValue
 * and uses PARTNER_FEATURE_AREA_UNKNOWN, number 0, as its identity value.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PartnerFeatureArea(
    override val `value`: Int,
) : WireEnum {
  PARTNER_FEATURE_AREA_UNKNOWN(0),
  PARTNER_FEATURE_AREA_DELI(1),
  PARTNER_FEATURE_AREA_CHECKOUT(2),
  PARTNER_FEATURE_AREA_FRONT_OF_STORE(3),
  PARTNER_FEATURE_AREA_PRODUCE(4),
  PARTNER_FEATURE_AREA_BEER_WINE(5),
  PARTNER_FEATURE_AREA_MEAT(6),
  PARTNER_FEATURE_AREA_DAIRY(7),
  PARTNER_FEATURE_AREA_AISLES(8),
  PARTNER_FEATURE_AREA_SEAFOOD(9),
  PARTNER_FEATURE_AREA_BAKERY(10),
  PARTNER_FEATURE_AREA_HEALTH(11),
  PARTNER_FEATURE_AREA_BACKROOM(12),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerFeatureArea> = object :
        EnumAdapter<PartnerFeatureArea>(PartnerFeatureArea::class, Syntax.PROTO_3,
        PARTNER_FEATURE_AREA_UNKNOWN) {
      override fun fromValue(`value`: Int): PartnerFeatureArea? = PartnerFeatureArea.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PartnerFeatureArea? = when (value) {
      0 -> PARTNER_FEATURE_AREA_UNKNOWN
      1 -> PARTNER_FEATURE_AREA_DELI
      2 -> PARTNER_FEATURE_AREA_CHECKOUT
      3 -> PARTNER_FEATURE_AREA_FRONT_OF_STORE
      4 -> PARTNER_FEATURE_AREA_PRODUCE
      5 -> PARTNER_FEATURE_AREA_BEER_WINE
      6 -> PARTNER_FEATURE_AREA_MEAT
      7 -> PARTNER_FEATURE_AREA_DAIRY
      8 -> PARTNER_FEATURE_AREA_AISLES
      9 -> PARTNER_FEATURE_AREA_SEAFOOD
      10 -> PARTNER_FEATURE_AREA_BAKERY
      11 -> PARTNER_FEATURE_AREA_HEALTH
      12 -> PARTNER_FEATURE_AREA_BACKROOM
      else -> null
    }
  }
}
