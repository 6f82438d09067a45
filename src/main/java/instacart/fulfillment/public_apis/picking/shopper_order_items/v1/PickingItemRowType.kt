/*
 * Maps the wire numbers 0 through 3 of a picking item row type to enum constants and back, and
 * supplies the proto3 adapter that reads and writes this enum.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PickingItemRowType(
  override val value: kotlin.Int,
) : WireEnum {
  PICKING_ITEM_ROW_TYPE_UNKNOWN(0),
  PICKING_ITEM_ROW_TYPE_ORDER_ITEM(1),
  PICKING_ITEM_ROW_TYPE_ORDER_ITEM_CHANGE(2),
  PICKING_ITEM_ROW_TYPE_REPLACEMENT(3),
  ;

  companion object {
    /**
     * The adapter treats PICKING_ITEM_ROW_TYPE_UNKNOWN as the proto3 identity value and turns
     * numbers into constants through fromValue below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemRowType> = object : EnumAdapter<PickingItemRowType>(
      PickingItemRowType::class,
      Syntax.PROTO_3,
      PICKING_ITEM_ROW_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int) = PickingItemRowType.fromValue(value)
    }

    /**
     * Any number outside 0 to 3, such as 4 or -1, yields null rather than a constant.
     */
    @JvmStatic
    fun fromValue(value: kotlin.Int): PickingItemRowType? = when (value) {
      0 -> PICKING_ITEM_ROW_TYPE_UNKNOWN
      1 -> PICKING_ITEM_ROW_TYPE_ORDER_ITEM
      2 -> PICKING_ITEM_ROW_TYPE_ORDER_ITEM_CHANGE
      3 -> PICKING_ITEM_ROW_TYPE_REPLACEMENT
      else -> null
    }
  }
}
