/*
 * Lists the states a message translation can be in, as a proto3 enum whose constants carry the
 * fixed wire numbers 0 to 3. fromValue maps a number back to its constant, and the companion
 * ADAPTER decodes through it, with PROP_TRANSLATION_MSG_STATE_UNKNOWN as its default value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
)
public enum class PropTranslationMsgState(
    override val `value`: Int,
) : WireEnum {
    /**
     * State unknown
     */
    PROP_TRANSLATION_MSG_STATE_UNKNOWN(0),
    /**
     * Original message state
     */
    PROP_TRANSLATION_MSG_STATE_ORIGIN(1),
    /**
     * Message is translated state
     */
    PROP_TRANSLATION_MSG_STATE_TRANSLATED(2),
    /**
     * In the process of translating state
     */
    PROP_TRANSLATION_MSG_STATE_TRANSLATING(3),
    ;

    public companion object {
        /**
         * The UNKNOWN constant, number 0, is passed as the adapter's identity value.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<PropTranslationMsgState> = object :
                EnumAdapter<PropTranslationMsgState>(
            PropTranslationMsgState::class, 
            Syntax.PROTO_3, 
            PROP_TRANSLATION_MSG_STATE_UNKNOWN
        ) {
            public override fun fromValue(`value`: Int): PropTranslationMsgState? =
                    PropTranslationMsgState.fromValue(value)
        }

        /**
         * Any number outside 0 to 3 returns null; for example, 4 yields null rather than the
         * UNKNOWN constant.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): PropTranslationMsgState? = when (value) {
            0 -> PROP_TRANSLATION_MSG_STATE_UNKNOWN
            1 -> PROP_TRANSLATION_MSG_STATE_ORIGIN
            2 -> PROP_TRANSLATION_MSG_STATE_TRANSLATED
            3 -> PROP_TRANSLATION_MSG_STATE_TRANSLATING
            else -> null
        }
    }
}
