/*
 * Click handler for translated text. It first logs the click through the transformer's analytics
 * API, keyed by the batch id, delivery id and order-item id, and then sends a
 * TranslationTextClicked event carrying the spec and the untranslated text.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

private class TranslationResultClick(
    private val transformer: ItemDetailsTransformer,
    private val onClick: (ItemDetailsEvent) -> Unit,
    private val originalText: String
) : (TranslatedTextSpec) -> Unit {

    override fun invoke(spec: TranslatedTextSpec) {
        // Tracking runs before the event is forwarded, so the click is logged even if the handler
        // then throws.
        transformer.analyticsApi.trackTranslatedTextClicked(
            state = spec.state,
            languageCode = "shopping_list",
            msgType = TranslationMsgType.ORDER_ITEM,
            topicId = transformer.batchId.value,
            conversationId = transformer.deliveryId,
            messageId = transformer.orderItemId,
        )

        onClick(
            ItemDetailsEvent.TranslationTextClicked(
                spec = spec,
                originalText = originalText
            )
        )
    }
}
