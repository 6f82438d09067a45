/*
 * Represents network connection kinds as wire numbers 0 to 3 with a Wire adapter; decoding reads a
 * number, looks it up through fromValue and fails for any number not listed.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropNetworkConnectionType(
    override val value: Int
) : WireEnum {
    PROP_NETWORK_CONNECTION_TYPE_UNKNOWN(0),

    PROP_NETWORK_CONNECTION_TYPE_OFFLINE(1),

    PROP_NETWORK_CONNECTION_TYPE_CELLULAR(2),

    PROP_NETWORK_CONNECTION_TYPE_WIFI(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropNetworkConnectionType> = object : EnumAdapter<PropNetworkConnectionType>(
            PropNetworkConnectionType::class,
            Syntax.PROTO_3,
            PROP_NETWORK_CONNECTION_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropNetworkConnectionType? = PropNetworkConnectionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropNetworkConnectionType? = when (value) {
            0 -> PROP_NETWORK_CONNECTION_TYPE_UNKNOWN
            1 -> PROP_NETWORK_CONNECTION_TYPE_OFFLINE
            2 -> PROP_NETWORK_CONNECTION_TYPE_CELLULAR
            3 -> PROP_NETWORK_CONNECTION_TYPE_WIFI
            else -> null
        }
    }
}
