/*
 * Closed set of MVI results for the delivery items screen: loaded content, a thrown error, alert
 * removal, a wrapped finish effect and a clicked translation spec.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviResult

sealed class DeliveryItemsResult : MviResult() {
    data class ScreenLoad(val serviceModel: DeliveryItemsContent) : DeliveryItemsResult()
    data class Error(val throwable: Throwable) : DeliveryItemsResult()
    class RemoveAlert : DeliveryItemsResult()
    class Effect(val effect: DeliveryItemsEffect.Finish) : DeliveryItemsResult()
    data class TranslationTextClicked(val spec: TranslatedTextSpec) : DeliveryItemsResult()
}
