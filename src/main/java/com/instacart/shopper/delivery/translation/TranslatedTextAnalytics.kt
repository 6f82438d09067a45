/*
 * Sends structured analytics events for translated text: one when its toggle is tapped and one
 * when a translation appears. Both put topicId, conversationId and messageId into the event's
 * batch, order delivery and order item fields, and send the language code as the screen name.
 */
package com.instacart.shopper.delivery.translation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredTranslatedTextAppearedEvent
import com.instacart.shopper.analytics.structured.StructuredTranslatedTextTappedEvent
import com.instacart.shopper.analytics.structured.TranslationEventState
import com.instacart.shopper.analytics.structured.TranslationMsgType

fun AnalyticsApi.trackTranslatedTextClicked(
    state: TranslatedTextSpec.State,
    languageCode: String,
    msgType: TranslationMsgType,
    topicId: Long,
    conversationId: Long,
    messageId: Long? = null,
    userId: Long? = null
) {
    // The reported state is the opposite of the displayed one. For example, tapping while
    // TRANSLATED logs ORIGIN. LOADING, FAILED and SHIMMER all log TRANSLATING. The when has no
    // else, so adding a State constant fails compilation until it is mapped here.
    val translationState = when (state) {
        TranslatedTextSpec.State.TRANSLATED -> TranslationEventState.ORIGIN
        TranslatedTextSpec.State.ORIGIN -> TranslationEventState.TRANSLATED
        TranslatedTextSpec.State.LOADING,
        TranslatedTextSpec.State.FAILED,
        TranslatedTextSpec.State.SHIMMER -> TranslationEventState.TRANSLATING
    }

    // A non-null userId is sent as a string chat message id, and a null userId sends null.
    trackEvent(
        StructuredTranslatedTextTappedEvent(
            batchId = topicId,
            orderDeliveryId = conversationId,
            shopperOrderItemId = messageId,
            translationMsgType = msgType,
            translationMsgState = translationState,
            translationScreenName = languageCode,
            chatMsgId = userId?.toString()
        )
    )
}

/**
 * Always reports TRANSLATED with no chat message id. messageId has a default but comes before
 * languageCode, so callers that skip it must pass the later arguments by name.
 */
fun AnalyticsApi.trackTranslationAppeared(
    topicId: Long,
    conversationId: Long,
    messageId: Long? = null,
    languageCode: String,
    msgType: TranslationMsgType,
) {
    trackEvent(
        StructuredTranslatedTextAppearedEvent(
            batchId = topicId,
            orderDeliveryId = conversationId,
            shopperOrderItemId = messageId,
            translationMsgType = msgType,
            translationMsgState = TranslationEventState.TRANSLATED,
            translationScreenName = languageCode,
            chatMsgId = null
        )
    )
}
