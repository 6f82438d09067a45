/*
 * Maps the wire numbers 0 to 3 to address kinds for proto3 messages. ADAPTER delegates number
 * lookup to fromValue and gives PROP_ADDRESS_TYPE_UNKNOWN, value 0, to the adapter as the proto3
 * default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropAddressType(
    override val value: Int,
) : WireEnum {
    PROP_ADDRESS_TYPE_UNKNOWN(0),
    PROP_ADDRESS_TYPE_RESIDENTIAL(1),
    PROP_ADDRESS_TYPE_BUSINESS(2),
    PROP_ADDRESS_TYPE_OTHER(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropAddressType> = object : EnumAdapter<PropAddressType>(
            PropAddressType::class,
            Syntax.PROTO_3,
            PROP_ADDRESS_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropAddressType? = PropAddressType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropAddressType? = when (value) {
            0 -> PROP_ADDRESS_TYPE_UNKNOWN
            1 -> PROP_ADDRESS_TYPE_RESIDENTIAL
            2 -> PROP_ADDRESS_TYPE_BUSINESS
            3 -> PROP_ADDRESS_TYPE_OTHER
            else -> null
        }
    }
}
