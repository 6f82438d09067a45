/*
 * Maps each order-item state to its integer on the wire and supplies ADAPTER to read and write it
 * as a proto3 enum field. ORDER_ITEM_STATUS_UNKNOWN is the default value.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class OrderItemStatus(
  public override val `value`: Int,
) : WireEnum {
  ORDER_ITEM_STATUS_UNKNOWN(0),
  ORDER_ITEM_STATUS_PENDING(1),
  ORDER_ITEM_STATUS_FOUND(2),
  ORDER_ITEM_STATUS_TO_REFUND(3),
  ORDER_ITEM_STATUS_REPLACED(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItemStatus> = object :
        EnumAdapter<OrderItemStatus>(
        OrderItemStatus::class,
        Syntax.PROTO_3,
        ORDER_ITEM_STATUS_UNKNOWN
      ) {
      // Defers to the companion lookup, so the adapter and direct callers share one table.
      public override fun fromValue(`value`: Int): OrderItemStatus? = OrderItemStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OrderItemStatus? = when (value) {
      0 -> ORDER_ITEM_STATUS_UNKNOWN
      1 -> ORDER_ITEM_STATUS_PENDING
      2 -> ORDER_ITEM_STATUS_FOUND
      3 -> ORDER_ITEM_STATUS_TO_REFUND
      4 -> ORDER_ITEM_STATUS_REPLACED
      else -> null
    }
  }
}
