/*
 * Maps the wire numbers 0 to 5 to API environment kinds for proto3 messages. ADAPTER resolves
 * numbers through fromValue and gives PROP_API_ENVIRONMENT_UNKNOWN, the value 0, to the adapter as
 * the proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropApiEnvironment(
    override val value: Int,
) : WireEnum {
    PROP_API_ENVIRONMENT_UNKNOWN(0),
    PROP_API_ENVIRONMENT_PRODUCTION(1),
    PROP_API_ENVIRONMENT_DEVELOPMENT(2),
    PROP_API_ENVIRONMENT_STAGING(3),
    PROP_API_ENVIRONMENT_QA(4),
    PROP_API_ENVIRONMENT_CUSTOM(5),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropApiEnvironment> = object : EnumAdapter<PropApiEnvironment>(
            PropApiEnvironment::class,
            Syntax.PROTO_3,
            PROP_API_ENVIRONMENT_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropApiEnvironment? =
                PropApiEnvironment.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropApiEnvironment? = when (value) {
            0 -> PROP_API_ENVIRONMENT_UNKNOWN
            1 -> PROP_API_ENVIRONMENT_PRODUCTION
            2 -> PROP_API_ENVIRONMENT_DEVELOPMENT
            3 -> PROP_API_ENVIRONMENT_STAGING
            4 -> PROP_API_ENVIRONMENT_QA
            5 -> PROP_API_ENVIRONMENT_CUSTOM
            else -> null
        }
    }
}
