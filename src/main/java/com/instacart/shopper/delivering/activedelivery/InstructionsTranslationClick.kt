/*
 * Callback for a chosen translation of the delivery instructions. It sends the selected
 * translation together with the instructions text given at construction.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.translation.TranslatedTextSpec

internal class InstructionsTranslationClick(
    private val eventConsumer: EventConsumer,
    private val deliveryInstructions: String
) : (TranslatedTextSpec) -> Unit {
    override fun invoke(translation: TranslatedTextSpec) {
        eventConsumer(Event.InstructionsTranslationClick(translation, deliveryInstructions))
    }
}
