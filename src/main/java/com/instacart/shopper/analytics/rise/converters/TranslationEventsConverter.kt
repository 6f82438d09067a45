/*
 * Maps translation message types and states to their Rise Prop enums, one value to one value.
 * There is no else branch, so a new value must be mapped before this compiles.
 */
package com.instacart.shopper.analytics.rise.converters

import com.instacart.shopper.analytics.rise.generated.events.PropTranslationMsgState
import com.instacart.shopper.analytics.rise.generated.events.PropTranslationMsgType
import com.instacart.shopper.analytics.structured.TranslationEventState
import com.instacart.shopper.analytics.structured.TranslationMsgType

fun TranslationMsgType.toRiseType(): PropTranslationMsgType {
    return when (this) {
        // Two names change along the way: ORDER_ITEM becomes ORDER_ITEM_NOTE, and
        // DELIVERY_INSTRUCTION becomes the plural DELIVERY_INSTRUCTIONS. SHOPPER_CHAT keeps its
        // name.
        TranslationMsgType.ORDER_ITEM -> PropTranslationMsgType.ORDER_ITEM_NOTE
        TranslationMsgType.DELIVERY_INSTRUCTION -> PropTranslationMsgType.DELIVERY_INSTRUCTIONS
        TranslationMsgType.SHOPPER_CHAT -> PropTranslationMsgType.SHOPPER_CHAT
    }
}

fun TranslationEventState.toRiseType(): PropTranslationMsgState {
    return when (this) {
        TranslationEventState.ORIGIN -> PropTranslationMsgState.ORIGIN
        TranslationEventState.TRANSLATED -> PropTranslationMsgState.TRANSLATED
        TranslationEventState.TRANSLATING -> PropTranslationMsgState.TRANSLATING
    }
}
