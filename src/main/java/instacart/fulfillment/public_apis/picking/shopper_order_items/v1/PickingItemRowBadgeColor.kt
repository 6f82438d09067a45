/*
 * Lists the badge colors a picking item row can carry as protobuf enum constants with fixed wire
 * numbers, and provides the adapter that maps those numbers to constants.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PickingItemRowBadgeColor(
  override val value: Int,
) : WireEnum {
  PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN(0),
  PICKING_ITEM_ROW_BADGE_COLOR_GREEN(1),
  PICKING_ITEM_ROW_BADGE_COLOR_GRAY(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemRowBadgeColor> = object :
      EnumAdapter<PickingItemRowBadgeColor>(
      PickingItemRowBadgeColor::class, 
      Syntax.PROTO_3, 
      PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN
    ) {
      override fun fromValue(value: Int): PickingItemRowBadgeColor? = PickingItemRowBadgeColor.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PickingItemRowBadgeColor? = when (value) {
      0 -> PICKING_ITEM_ROW_BADGE_COLOR_UNKNOWN
      1 -> PICKING_ITEM_ROW_BADGE_COLOR_GREEN
      2 -> PICKING_ITEM_ROW_BADGE_COLOR_GRAY
      else -> null
    }
  }
}
