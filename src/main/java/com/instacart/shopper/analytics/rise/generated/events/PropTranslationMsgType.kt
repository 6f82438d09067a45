/*
 * Enumerates kinds of translatable text, converting to the proto enum by each entry's integer
 * code.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.PropTranslationMsgType as ProtoPropTranslationMsgType

enum class PropTranslationMsgType(val value: Int) {
    UNKNOWN(0),
    ORDER_ITEM_NOTE(1),
    DELIVERY_INSTRUCTIONS(2),
    SHOPPER_CHAT(3),
    ;

    /**
     * Unmatched codes become the proto UNKNOWN type rather than null.
     */
    fun toProtoEnum(): ProtoPropTranslationMsgType =
        ProtoPropTranslationMsgType.fromValue(value) ?: ProtoPropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN

    companion object
}
