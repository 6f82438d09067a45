/*
 * A handler for taps on the translated delivery note. Each tap first records a translated-text
 * click under the delivery instruction type, keyed by the order delivery id. It then emits
 * TranslationTextClicked with the tapped spec and the untranslated note. The extension builder
 * passes the transformer itself so the handler can reach its analytics.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

private class DeliveryNoteTranslatedTextAction(
    private val transformer: BatchDetailsTransformer,
    private val orderDeliveryId: Long,
    private val events: (BatchDetailsEvent) -> Unit,
    private val deliveryNote: String
) : (TranslatedTextSpec) -> Unit {
    override fun invoke(spec: TranslatedTextSpec) {
        transformer.analytics.trackTranslatedTextClicked(
            itemId = orderDeliveryId,
            textType = TranslationMsgType.DELIVERY_INSTRUCTION
        )
        events(
            BatchDetailsEvent.TranslationTextClicked(
                spec = spec,
                originalText = deliveryNote
            )
        )
    }
}

/** The delivery note's translation click handler, built in the transformer's scope. */
internal fun BatchDetailsTransformer.deliveryNoteTranslation(
    events: (BatchDetailsEvent) -> Unit,
    orderDeliveryId: Long,
    deliveryNote: String
): (TranslatedTextSpec) -> Unit = DeliveryNoteTranslatedTextAction(this, orderDeliveryId, events, deliveryNote)
