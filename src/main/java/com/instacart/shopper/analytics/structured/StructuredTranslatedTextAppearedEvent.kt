/*
 * Event implementing StructuredEvent for translated text that appeared; the batch and delivery IDs
 * are required, while the item ID and chat message ID may be null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredTranslatedTextAppearedEvent(
    val batchId: Long,
    val orderDeliveryId: Long,
    val shopperOrderItemId: Long?,
    val translationScreenName: String,
    val translationMsgType: TranslationMsgType,
    val translationMsgState: TranslationEventState,
    val chatMsgId: String?
) : StructuredEvent
