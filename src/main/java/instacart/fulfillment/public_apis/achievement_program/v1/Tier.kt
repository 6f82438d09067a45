/*
 * Lists the proto3 tier values, numbered 0 to 4 on the wire, along with the adapter that maps
 * those numbers to constants.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class Tier(
  override val value: Int
) : WireEnum {
  /**
   * 0 is the proto3 default and is also the adapter's default. The names are offset from the
   * numbers, so TIER_0 is 1 and TIER_3 is 4.
   */
  TIER_UNKNOWN(0),
  TIER_0(1),
  TIER_1(2),
  TIER_2(3),
  TIER_3(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tier> = object : EnumAdapter<Tier>(
      Tier::class, 
      PROTO_3, 
      TIER_UNKNOWN
    ) {
      override fun fromValue(value: Int): Tier? = Tier.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Tier? = when (value) {
      0 -> TIER_UNKNOWN
      1 -> TIER_0
      2 -> TIER_1
      3 -> TIER_2
      4 -> TIER_3
      else -> null
    }
  }
}
