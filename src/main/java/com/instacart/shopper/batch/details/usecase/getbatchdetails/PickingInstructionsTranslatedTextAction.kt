/*
 * A handler for taps on the translated picking instructions. Each tap first records a
 * translated-text click under the ORDER_ITEM type. It then emits TranslationTextClicked with the
 * tapped spec and the untranslated instructions. The extension builder passes the transformer
 * itself, which gives the handler access to its analytics.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

private class PickingInstructionsTranslatedTextAction(
    private val transformer: BatchDetailsTransformer,
    private val orderDeliveryId: Long,
    private val events: (BatchDetailsEvent) -> Unit,
    private val pickingInstructions: String
) : (TranslatedTextSpec) -> Unit {
    override fun invoke(spec: TranslatedTextSpec) {
        // The itemId argument receives the order delivery id, not an item id.
        transformer.analytics.trackTranslatedTextClicked(
            itemId = orderDeliveryId,
            textType = TranslationMsgType.ORDER_ITEM
        )
        events(
            BatchDetailsEvent.TranslationTextClicked(
                spec = spec,
                originalText = pickingInstructions
            )
        )
    }
}

/** The picking instructions' translation click handler, built in the transformer's scope. */
internal fun BatchDetailsTransformer.customerPickingInstructionsTranslation(
    events: (BatchDetailsEvent) -> Unit,
    orderDeliveryId: Long,
    pickingInstructions: String
): (TranslatedTextSpec) -> Unit = PickingInstructionsTranslatedTextAction(this, orderDeliveryId, events, pickingInstructions)
