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
        // Tracking runs before the event is dispatched. The screen name is fixed to shopping_list,
        // and the ids come from the transformer's batch, delivery and item.
        trackTranslatedTextClicked(
            analyticsApi = transformer.analyticsApi,
            spec = spec.state,
            screenName = "shopping_list",
            messageType = TranslationMsgType.ORDER_ITEM,
            batchId = transformer.batchId.value,
            orderDeliveryId = transformer.deliveryId,
            orderItemId = transformer.orderItemId,
        )

        // The original text is sent along with the translated spec.
        onClick(
            ItemDetailsEvent.TranslationTextClicked(
                translatedText = spec,
                originalText = originalText
            )
        )
    }
}
