/*
 * Lists the kinds of special items, each tied to a fixed protobuf number, and maps numbers back to
 * constants for the companion ADAPTER.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * SpecialItemType represents the different kinds of special items.
 */
public enum class SpecialItemType(
  public override val `value`: Int,
) : WireEnum {
  SPECIAL_ITEM_TYPE_UNKNOWN(0),
  SPECIAL_ITEM_TYPE_ALCOHOLIC(1),
  SPECIAL_ITEM_TYPE_RESTRICTED_OTC(2),
  SPECIAL_ITEM_TYPE_TOBACCO(3),
  SPECIAL_ITEM_TYPE_RESTRICTED_SUPPLEMENT(4),
  ;

  public companion object {
    /**
     * SPECIAL_ITEM_TYPE_UNKNOWN, number 0, is handed to the adapter as its default constant.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecialItemType> = object : EnumAdapter<SpecialItemType>(
      SpecialItemType::class, 
      Syntax.PROTO_3, 
      SPECIAL_ITEM_TYPE_UNKNOWN
    ) {
      // Delegates to fromValue, so numbers outside 0 to 4 give null.
      public override fun fromValue(`value`: Int): SpecialItemType? = SpecialItemType.fromValue(value)
    }

    /**
     * Each number here must match the constant's constructor argument, or encoding and decoding
     * disagree.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SpecialItemType? = when (value) {
      0 -> SPECIAL_ITEM_TYPE_UNKNOWN
      1 -> SPECIAL_ITEM_TYPE_ALCOHOLIC
      2 -> SPECIAL_ITEM_TYPE_RESTRICTED_OTC
      3 -> SPECIAL_ITEM_TYPE_TOBACCO
      4 -> SPECIAL_ITEM_TYPE_RESTRICTED_SUPPLEMENT
      else -> null
    }
  }
}
