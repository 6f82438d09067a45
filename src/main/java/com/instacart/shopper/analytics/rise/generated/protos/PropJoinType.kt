/*
 * Models join kinds as wire numbers 0 to 2 and pairs them with a Wire enum adapter whose proto3
 * default is UNKNOWN.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropJoinType(
    override val value: Int
) : WireEnum {
    PROP_JOIN_TYPE_UNKNOWN(0),

    PROP_JOIN_TYPE_INNER(1),

    PROP_JOIN_TYPE_LEFT(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropJoinType> = object : EnumAdapter<PropJoinType>(
            PropJoinType::class,
            Syntax.PROTO_3,
            PROP_JOIN_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropJoinType? = PropJoinType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropJoinType? = when (value) {
            0 -> PROP_JOIN_TYPE_UNKNOWN
            1 -> PROP_JOIN_TYPE_INNER
            2 -> PROP_JOIN_TYPE_LEFT
            else -> null
        }
    }
}
