/*
 * Enumerates states of a translated message, each matched to the proto enum by its integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.PropTranslationMsgState as ProtoPropTranslationMsgState

enum class PropTranslationMsgState(val value: Int) {
    UNKNOWN(0),
    ORIGIN(1),
    TRANSLATED(2),
    TRANSLATING(3),
    ;

    /**
     * Any code without a proto match yields the proto UNKNOWN state.
     */
    fun toProtoEnum(): ProtoPropTranslationMsgState =
        ProtoPropTranslationMsgState.fromValue(value) ?: ProtoPropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN

    companion object
}
