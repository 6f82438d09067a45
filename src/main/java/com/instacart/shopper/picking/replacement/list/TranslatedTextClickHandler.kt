/*
 * Handles a click on translated item text. It first logs the click through the transformer's
 * analytics API, tagged with the batch, delivery and order-item ids. It then forwards a
 * TranslationTextClicked event that carries the clicked spec and the original text.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked

private class TranslatedTextClickHandler(
    private val transformer: ReplacementListTransformer,
    private val onClick: (ReplacementListEvent) -> Unit,
    private val originalText: String
) : (TranslatedTextSpec) -> Unit {

    override fun invoke(spec: TranslatedTextSpec) {
        transformer.analyticsApi.trackTranslatedTextClicked(
            state = spec.state,
            languageCode = "shopping_list",
            msgType = TranslationMsgType.ORDER_ITEM,
            topicId = transformer.batchId.value,
            conversationId = transformer.deliveryId,
            messageId = transformer.orderItemId,
        )
        // This runs after the tracking call, so the click is logged before the event consumer
        // reacts to it.
        onClick(ReplacementListEvent.TranslationTextClicked(spec, originalText))
    }
}
