/*
 * Maps the wire numbers 0 to 2 to debug or release build kinds for proto3 messages. ADAPTER uses
 * fromValue for lookup and gives PROP_APP_BUILD_CONFIGURATION_UNKNOWN, at 0, to the adapter as the
 * proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropAppBuildConfiguration(
    override val value: Int,
) : WireEnum {
    PROP_APP_BUILD_CONFIGURATION_UNKNOWN(0),
    PROP_APP_BUILD_CONFIGURATION_DEBUG(1),
    PROP_APP_BUILD_CONFIGURATION_RELEASE(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropAppBuildConfiguration> =
            object : EnumAdapter<PropAppBuildConfiguration>(
            PropAppBuildConfiguration::class,
            Syntax.PROTO_3,
            PROP_APP_BUILD_CONFIGURATION_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropAppBuildConfiguration? =
                PropAppBuildConfiguration.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropAppBuildConfiguration? = when (value) {
            0 -> PROP_APP_BUILD_CONFIGURATION_UNKNOWN
            1 -> PROP_APP_BUILD_CONFIGURATION_DEBUG
            2 -> PROP_APP_BUILD_CONFIGURATION_RELEASE
            else -> null
        }
    }
}
