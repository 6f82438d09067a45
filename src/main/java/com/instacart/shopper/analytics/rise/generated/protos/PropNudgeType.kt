/*
 * Lists nudge kinds as wire numbers 0 to 4 and offers a Wire adapter converting between numbers
 * and constants, with UNKNOWN as the proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropNudgeType(
    override val value: Int
) : WireEnum {
    PROP_NUDGE_TYPE_UNKNOWN(0),

    PROP_NUDGE_TYPE_BALANCE_ON_HAND(1),

    PROP_NUDGE_TYPE_AVAILABILITY(2),

    PROP_NUDGE_TYPE_RECENTLY_FOUND(3),

    PROP_NUDGE_TYPE_SECONDARY_LOCATION(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropNudgeType> = object : EnumAdapter<PropNudgeType>(
            PropNudgeType::class,
            Syntax.PROTO_3,
            PROP_NUDGE_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropNudgeType? = PropNudgeType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropNudgeType? = when (value) {
            0 -> PROP_NUDGE_TYPE_UNKNOWN
            1 -> PROP_NUDGE_TYPE_BALANCE_ON_HAND
            2 -> PROP_NUDGE_TYPE_AVAILABILITY
            3 -> PROP_NUDGE_TYPE_RECENTLY_FOUND
            4 -> PROP_NUDGE_TYPE_SECONDARY_LOCATION
            else -> null
        }
    }
}
