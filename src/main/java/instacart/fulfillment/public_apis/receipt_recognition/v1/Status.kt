/*
 * Defines a three-value proto3 status enum and its Wire adapter. The adapter writes each constant
 * as its integer value and reads integers back through fromValue.
 */
package instacart.fulfillment.public_apis.receipt_recognition.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Status(override val value: Int) : WireEnum {
    STATUS_UNKNOWN(0),
    STATUS_SUCCESS(1),
    STATUS_FAILED(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
            Status::class,
            Syntax.PROTO_3,
            STATUS_UNKNOWN
        ) {
            override fun fromValue(value: Int): Status? = Status.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Status? = when (value) {
            0 -> STATUS_UNKNOWN
            1 -> STATUS_SUCCESS
            2 -> STATUS_FAILED
            else -> null
        }
    }
}
