/*
 * Models LLM modes as wire numbers 0 to 2, each constant's number being what encoding writes, with
 * a Wire adapter whose proto3 default is UNKNOWN.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropLlmMode(
    override val value: Int
) : WireEnum {
    PROP_LLM_MODE_UNKNOWN(0),

    PROP_LLM_MODE_CLASSIFIER(1),

    PROP_LLM_MODE_IMAGE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropLlmMode> = object : EnumAdapter<PropLlmMode>(
            PropLlmMode::class,
            Syntax.PROTO_3,
            PROP_LLM_MODE_UNKNOWN
        ) {
            // Delegates to the companion lookup so the adapter and direct callers share one
            // number-to-constant table.
            override fun fromValue(value: Int): PropLlmMode? = PropLlmMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropLlmMode? = when (value) {
            0 -> PROP_LLM_MODE_UNKNOWN
            1 -> PROP_LLM_MODE_CLASSIFIER
            2 -> PROP_LLM_MODE_IMAGE
            else -> null
        }
    }
}
