/*
 * Maps the order item status enum between wire integers and Kotlin constants. ADAPTER delegates
 * lookups to fromValue, which returns null for any number outside 0 to 4.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class OrderItemStatus(
  override val `value`: Int,
) : WireEnum {
  ORDER_ITEM_STATUS_UNKNOWN(0),
  ORDER_ITEM_STATUS_PENDING(1),
  ORDER_ITEM_STATUS_FOUND(2),
  ORDER_ITEM_STATUS_TO_REFUND(3),
  ORDER_ITEM_STATUS_REPLACED(4),
  ;

  public companion object {
    /**
     * ORDER_ITEM_STATUS_UNKNOWN is passed as the adapter's identity value, which is the proto3
     * default for this enum.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItemStatus> = object : EnumAdapter<OrderItemStatus>(
      OrderItemStatus::class, 
      PROTO_3, 
      ORDER_ITEM_STATUS_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): OrderItemStatus? =  OrderItemStatus.fromValue(value)
    }

    /**
     * For example, fromValue(2) gives ORDER_ITEM_STATUS_FOUND, and fromValue(7) gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): OrderItemStatus? = when (value) {
      0 ->  ORDER_ITEM_STATUS_UNKNOWN
      1 ->  ORDER_ITEM_STATUS_PENDING
      2 ->  ORDER_ITEM_STATUS_FOUND
      3 ->  ORDER_ITEM_STATUS_TO_REFUND
      4 ->  ORDER_ITEM_STATUS_REPLACED
      else -> null
    }
  }
}
