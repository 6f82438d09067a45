/*
 * Event for tapped translated text whose fields match the appeared-text event one for one, so only
 * the type tells the two events apart.
 */
package com.instacart.shopper.analytics.structured

data class StructuredTranslatedTextTappedEvent(
    val batchId: Long,
    val orderDeliveryId: Long,
    val shopperOrderItemId: Long?,
    val translationScreenName: String,
    val translationMsgType: TranslationMsgType,
    val translationMsgState: TranslationEventState,
    val chatMsgId: String?
) : StructuredEvent
