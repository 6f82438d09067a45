/*
 * Lists the delivery statuses with their proto numbers and maps numbers back to constants through
 * fromValue, which the ADAPTER uses when decoding; a number with no constant maps to null.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OrderDeliveryStatus(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default, so OrderDeliveryCard never writes this status and decodes a
   * missing status field to it.
   */
  ORDER_DELIVERY_STATUS_UNKNOWN(0),
  ORDER_DELIVERY_STATUS_RUNNING(1),
  ORDER_DELIVERY_STATUS_SHOPPING(2),
  ORDER_DELIVERY_STATUS_STAGED(3),
  ORDER_DELIVERY_STATUS_UPCOMING(4),
  ORDER_DELIVERY_STATUS_COMPLETED(5),
  ORDER_DELIVERY_STATUS_DELIVERING(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderDeliveryStatus> = object : EnumAdapter<OrderDeliveryStatus>(
      OrderDeliveryStatus::class,
      Syntax.PROTO_3,
      OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN
    ) {
      // A null from here is what causes the EnumConstantNotFoundException that
      // OrderDeliveryCard.decode catches.
      override fun fromValue(`value`: Int) = OrderDeliveryStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OrderDeliveryStatus? = when (value) {
      0 -> ORDER_DELIVERY_STATUS_UNKNOWN
      1 -> ORDER_DELIVERY_STATUS_RUNNING
      2 -> ORDER_DELIVERY_STATUS_SHOPPING
      3 -> ORDER_DELIVERY_STATUS_STAGED
      4 -> ORDER_DELIVERY_STATUS_UPCOMING
      5 -> ORDER_DELIVERY_STATUS_COMPLETED
      6 -> ORDER_DELIVERY_STATUS_DELIVERING
      else -> null
    }
  }
}
