/*
 * Handles a tap on a translated order item instruction: it logs the click with the batch, delivery
 * and item ids, then sends a TranslationTextClicked event to the event consumer, carrying the
 * tapped spec and the item's untranslated instructions.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.consolidatedInstructionsHtml
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

class TranslationSpecClickListener(
    private val impl: ShoppingListItemsApiImpl,
    private val batchId: Long,
    private val delivery: PickingOrderDelivery,
    private val orderItem: ISOrderItem
) : (TranslatedTextSpec) -> Unit {
    override fun invoke(spec: TranslatedTextSpec) {
        impl.analyticsApi.trackTranslatedTextClicked(
            state = spec.state,
            languageCode = "shopping_list",
            msgType = TranslationMsgType.ORDER_ITEM,
            topicId = batchId,
            conversationId = delivery.order_delivery_id,
            messageId = orderItem.id
        )
        // Analytics runs first, so the click is logged even if the consumer throws.
        impl.eventConsumer.invoke(
            ShoppingListEvent.TranslationTextClicked(
                spec = spec,
                originalText = orderItem.consolidatedInstructionsHtml
            )
        )
    }
}
