/*
 * Maps partner feature kinds to their protobuf wire numbers and back. Each constant carries its
 * number in value, and ADAPTER reads and writes the enum as a proto3 field. ADAPTER and direct
 * callers of fromValue both go through the one when table, which returns null for any number
 * outside 0 to 18.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PartnerFeatureType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default, and ADAPTER is given this constant as its identity value, so
   * an unset field reads as UNKNOWN.
   */
  PARTNER_FEATURE_TYPE_UNKNOWN(0),
  PARTNER_FEATURE_TYPE_ENDCAP(1),
  PARTNER_FEATURE_TYPE_SIDEKICK(2),
  PARTNER_FEATURE_TYPE_4_WAY(3),
  PARTNER_FEATURE_TYPE_LOBBY(4),
  PARTNER_FEATURE_TYPE_SHELF(5),
  PARTNER_FEATURE_TYPE_FRIDGE(6),
  PARTNER_FEATURE_TYPE_FREEZER(7),
  PARTNER_FEATURE_TYPE_BACKSTOCK_CART(8),
  PARTNER_FEATURE_TYPE_HANGING_DISPLAY(9),
  PARTNER_FEATURE_TYPE_COOLER(10),
  PARTNER_FEATURE_TYPE_SIDECAP(11),
  PARTNER_FEATURE_TYPE_FLOOR_DISPLAY(12),
  PARTNER_FEATURE_TYPE_DUMP_BIN(13),
  PARTNER_FEATURE_TYPE_COOLER_TOPPER(14),
  PARTNER_FEATURE_TYPE_WIRE_RACK(15),
  PARTNER_FEATURE_TYPE_FLOOR_STACK(16),
  PARTNER_FEATURE_TYPE_SEASONAL_PROMOTIONAL_DISPLAY(17),
  PARTNER_FEATURE_TYPE_ANY_SECONDARY_DISPLAY(18),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerFeatureType> = object : EnumAdapter<PartnerFeatureType>(
      PartnerFeatureType::class,
      Syntax.PROTO_3,
      PARTNER_FEATURE_TYPE_UNKNOWN
    ) {
      // Delegates to the companion table so the adapter and direct callers agree; renumbering a
      // constant means changing both its constructor argument and its when branch.
      override fun fromValue(`value`: Int): PartnerFeatureType? = PartnerFeatureType.fromValue(value)
    }

    /**
     * Callers must handle null: for example fromValue(19) or fromValue(-1) matches no branch.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PartnerFeatureType? = when(value) {
      0 -> PARTNER_FEATURE_TYPE_UNKNOWN
      1 -> PARTNER_FEATURE_TYPE_ENDCAP
      2 -> PARTNER_FEATURE_TYPE_SIDEKICK
      3 -> PARTNER_FEATURE_TYPE_4_WAY
      4 -> PARTNER_FEATURE_TYPE_LOBBY
      5 -> PARTNER_FEATURE_TYPE_SHELF
      6 -> PARTNER_FEATURE_TYPE_FRIDGE
      7 -> PARTNER_FEATURE_TYPE_FREEZER
      8 -> PARTNER_FEATURE_TYPE_BACKSTOCK_CART
      9 -> PARTNER_FEATURE_TYPE_HANGING_DISPLAY
      10 -> PARTNER_FEATURE_TYPE_COOLER
      11 -> PARTNER_FEATURE_TYPE_SIDECAP
      12 -> PARTNER_FEATURE_TYPE_FLOOR_DISPLAY
      13 -> PARTNER_FEATURE_TYPE_DUMP_BIN
      14 -> PARTNER_FEATURE_TYPE_COOLER_TOPPER
      15 -> PARTNER_FEATURE_TYPE_WIRE_RACK
      16 -> PARTNER_FEATURE_TYPE_FLOOR_STACK
      17 -> PARTNER_FEATURE_TYPE_SEASONAL_PROMOTIONAL_DISPLAY
      18 -> PARTNER_FEATURE_TYPE_ANY_SECONDARY_DISPLAY
      else -> null
    }
  }
}
