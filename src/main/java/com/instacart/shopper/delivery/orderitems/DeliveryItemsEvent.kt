/*
 * Defines the closed set of MVI events for the delivery items screen; only a translation click
 * carries data: the spec, original text and item id.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryItemsEvent : MviEvent() {
    class Finish : DeliveryItemsEvent()
    class ScreenLoad : DeliveryItemsEvent()
    class RemoveAlert : DeliveryItemsEvent()
    data class TranslationTextClicked(
        val spec: TranslatedTextSpec,
        val originalText: String,
        val shopperOrderItemId: Long
    ) : DeliveryItemsEvent()
}
