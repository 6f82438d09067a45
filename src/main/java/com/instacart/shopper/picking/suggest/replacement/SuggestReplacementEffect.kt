/*
 * One-shot effects the screen acts on: messaging the customer, opening the refund survey,
 * refunding with a reason, sharing a photo, or navigating. Each non-navigation effect carries the
 * batch and delivery ids plus the item or its id. `Navigate` defaults to a null route.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class SuggestReplacementEffect : MviEffect() {

    class MessageCustomerEffect(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem,
    ) : SuggestReplacementEffect()

    class OpenRefundSurveyEffect(
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long
    ) : SuggestReplacementEffect()

    class RefundEffect(
        val batchId: Long,
        val orderDeliveryId: Long,
        val orderItemId: Long,
        val reason: String
    ) : SuggestReplacementEffect()

    class ShareAPhotoEffect(
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long
    ) : SuggestReplacementEffect()

    data class Navigate(val route: Route? = null) : SuggestReplacementEffect()
}
