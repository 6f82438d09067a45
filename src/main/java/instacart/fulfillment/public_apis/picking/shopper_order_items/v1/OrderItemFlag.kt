/*
 * Lists the flags an order item can carry as a proto3 enum, with each constant bound to one wire
 * number from 0 through 15. fromValue maps a number back to its constant and returns null for any
 * number outside that range. The companion ADAPTER forwards its lookups to fromValue and is given
 * ORDER_ITEM_FLAG_UNKNOWN as its identity value.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OrderItemFlag(
    override val `value`: Int,
) : WireEnum {
    /**
     * Default value
     */
    ORDER_ITEM_FLAG_UNKNOWN(0),
    /**
     * Each wire number here must match its branch in fromValue, which lists every number again by
     * hand; a new constant needs an entry in both places.
     */
    ORDER_ITEM_FLAG_SKIP_REFUND_CUSTOMER_REVIEW(1),
    ORDER_ITEM_FLAG_SKIP_REPLACE_CUSTOMER_REVIEW(2),
    ORDER_ITEM_FLAG_IS_RX_ITEM(3),
    ORDER_ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM(4),
    /**
     * A replacement is allowed for this order item
     */
    ORDER_ITEM_FLAG_ITEM_REPLACEMENT_ALLOWED(5),
    /**
     * The order item was funded by EBT
     */
    ORDER_ITEM_FLAG_IS_EBT_FUNDED(6),
    /**
     * The order item was added by the customer after picking had started
     */
    ORDER_ITEM_FLAG_ADDED_BY_CUSTOMER_AFTER_PICKING_STARTED(7),
    ORDER_ITEM_FLAG_CAN_CHECK_BACKSTOCK(8),
    ORDER_ITEM_FLAG_CAN_FORCE_NOT_FOUND_AISLE_PHOTO(9),
    ORDER_ITEM_FLAG_NEEDS_ID_VERIFICATION(10),
    ORDER_ITEM_FLAG_BYPASS_WEIGHT_INPUT_ENABLED(11),
    ORDER_ITEM_FLAG_IS_ESL_FLASH_AVAILABLE(12),
    ORDER_ITEM_FLAG_SHOULD_PICK(13),
    /**
     * Indicates if this order item has been deferred
     */
    ORDER_ITEM_FLAG_IS_DEFERRED(14),
    /**
     * Indicates if this order item cannot be refunded
     */
    ORDER_ITEM_FLAG_REFUND_NOT_ALLOWED(15),
    /**
     * The semicolon ends the constant list so that the companion object can follow it.
     */
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OrderItemFlag> = object : EnumAdapter<OrderItemFlag>(
            OrderItemFlag::class,
            Syntax.PROTO_3,
            ORDER_ITEM_FLAG_UNKNOWN
        ) {
            // Forwards to the companion fromValue, so the adapter and direct callers always
            // resolve numbers the same way.
            override fun fromValue(`value`: Int): OrderItemFlag? = OrderItemFlag.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): OrderItemFlag? = when (value) {
            0 -> ORDER_ITEM_FLAG_UNKNOWN
            1 -> ORDER_ITEM_FLAG_SKIP_REFUND_CUSTOMER_REVIEW
            2 -> ORDER_ITEM_FLAG_SKIP_REPLACE_CUSTOMER_REVIEW
            3 -> ORDER_ITEM_FLAG_IS_RX_ITEM
            4 -> ORDER_ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM
            5 -> ORDER_ITEM_FLAG_ITEM_REPLACEMENT_ALLOWED
            6 -> ORDER_ITEM_FLAG_IS_EBT_FUNDED
            7 -> ORDER_ITEM_FLAG_ADDED_BY_CUSTOMER_AFTER_PICKING_STARTED
            8 -> ORDER_ITEM_FLAG_CAN_CHECK_BACKSTOCK
            9 -> ORDER_ITEM_FLAG_CAN_FORCE_NOT_FOUND_AISLE_PHOTO
            10 -> ORDER_ITEM_FLAG_NEEDS_ID_VERIFICATION
            11 -> ORDER_ITEM_FLAG_BYPASS_WEIGHT_INPUT_ENABLED
            12 -> ORDER_ITEM_FLAG_IS_ESL_FLASH_AVAILABLE
            13 -> ORDER_ITEM_FLAG_SHOULD_PICK
            14 -> ORDER_ITEM_FLAG_IS_DEFERRED
            15 -> ORDER_ITEM_FLAG_REFUND_NOT_ALLOWED
            else -> null
        }
    }
}
