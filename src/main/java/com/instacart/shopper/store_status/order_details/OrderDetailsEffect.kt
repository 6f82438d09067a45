/*
 * Models the outputs the order details flow raises for the screen to act on: navigation, toasts,
 * bag editing, errors, customer calls, cancel, reload and close.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class OrderDetailsEffect : MviEffect() {
    data class NavigateEffect(val route: Route) : OrderDetailsEffect()
    data class ShowToastEffect(val toastMessage: ToastMessageDto) : OrderDetailsEffect()
    /**
     * Bag editing carries its route, a staging flag and batch and delivery ids that may be null.
     */
    data class EditBagsEffect(
            val route: Route,
            val isEditStaging: Boolean,
            val batchId: Long?,
            val deliveryId: Long?
    ) : OrderDetailsEffect()
    data class ErrorEffect(val throwable: Throwable?) : OrderDetailsEffect()
    class CancelOrderEffect : OrderDetailsEffect()
    class ReloadEffect : OrderDetailsEffect()
    class CloseEffect : OrderDetailsEffect()
    data class CallCustomerEffect(val delivery: ISOrderDelivery) : OrderDetailsEffect()
}
