/*
 * Lists the kinds of text that can be translated (item notes, delivery instructions and shopper
 * chat), as a proto3 enum numbered 0 to 3. The companion ADAPTER turns wire numbers into constants
 * through fromValue, and PROP_TRANSLATION_MSG_TYPE_UNKNOWN serves as the default.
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
public enum class PropTranslationMsgType(
    override val `value`: Int,
) : WireEnum {
    /**
     * Message type unknown
     */
    PROP_TRANSLATION_MSG_TYPE_UNKNOWN(0),
    /**
     * Item note in order
     */
    PROP_TRANSLATION_MSG_TYPE_ORDER_ITEM_NOTE(1),
    /**
     * Customer order delivery instructions
     */
    PROP_TRANSLATION_MSG_TYPE_DELIVERY_INSTRUCTIONS(2),
    /**
     * Shopper chat message between customer and shopper
     */
    PROP_TRANSLATION_MSG_TYPE_SHOPPER_CHAT(3),
    ;

    public companion object {
        /**
         * Number 0 maps to the UNKNOWN constant, which is given as the adapter's identity value.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<PropTranslationMsgType> = object :
                EnumAdapter<PropTranslationMsgType>(
            PropTranslationMsgType::class, 
            Syntax.PROTO_3, 
            PROP_TRANSLATION_MSG_TYPE_UNKNOWN
        ) {
            public override fun fromValue(`value`: Int): PropTranslationMsgType? =
                    PropTranslationMsgType.fromValue(value)
        }

        /**
         * Only 0 through 3 resolve to a constant; any other number, such as 5 or -1, returns null,
         * which callers must handle.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): PropTranslationMsgType? = when (value) {
            0 -> PROP_TRANSLATION_MSG_TYPE_UNKNOWN
            1 -> PROP_TRANSLATION_MSG_TYPE_ORDER_ITEM_NOTE
            2 -> PROP_TRANSLATION_MSG_TYPE_DELIVERY_INSTRUCTIONS
            3 -> PROP_TRANSLATION_MSG_TYPE_SHOPPER_CHAT
            else -> null
        }
    }
}
