/*
 * Maps the wire numbers 0 to 2 to app platform kinds for proto3 messages. ADAPTER resolves numbers
 * via fromValue and gives PROP_APP_PLATFORM_UNKNOWN, at 0, to the adapter as the default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropAppPlatform(
    override val value: Int,
) : WireEnum {
    PROP_APP_PLATFORM_UNKNOWN(0),
    PROP_APP_PLATFORM_ANDROID(1),
    PROP_APP_PLATFORM_IOS(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropAppPlatform> = object : EnumAdapter<PropAppPlatform>(
            PropAppPlatform::class,
            Syntax.PROTO_3,
            PROP_APP_PLATFORM_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropAppPlatform? = PropAppPlatform.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropAppPlatform? = when (value) {
            0 -> PROP_APP_PLATFORM_UNKNOWN
            1 -> PROP_APP_PLATFORM_ANDROID
            2 -> PROP_APP_PLATFORM_IOS
            else -> null
        }
    }
}
