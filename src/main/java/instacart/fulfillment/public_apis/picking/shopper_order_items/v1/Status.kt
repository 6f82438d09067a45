/*
 * Maps the wire integers 0 to 3 onto four status constants and supplies the Wire adapter that
 * converts between the two.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Status(override val value: Int) : WireEnum {
    STATUS_UNKNOWN(0),

    STATUS_READY(1),

    STATUS_LOADING(2),

    STATUS_ERROR(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
            Status::class, 
            Syntax.PROTO_3, 
            STATUS_UNKNOWN
        ) {
            // The adapter delegates to the companion lookup, so it and direct callers share one
            // mapping. STATUS_UNKNOWN, with value 0, is the proto3 default.
            override fun fromValue(value: Int): Status? = Status.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Status? = when (value) {
            0 -> STATUS_UNKNOWN
            1 -> STATUS_READY
            2 -> STATUS_LOADING
            3 -> STATUS_ERROR
            else -> null
        }
    }
}
