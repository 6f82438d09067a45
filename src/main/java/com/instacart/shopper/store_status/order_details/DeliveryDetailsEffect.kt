/*
 * Defines the side effects of the delivery details MVI flow: closing, launching an intent, opening
 * bag staging, reporting an error, calling a customer, or signalling a cancelled order.
 */
package com.instacart.shopper.store_status.order_details

import android.content.Intent
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class DeliveryDetailsEffect : MviEffect() {

    class CloseEffect : DeliveryDetailsEffect()

    data class NavigateEffect(
        val intent: Intent
    ) : DeliveryDetailsEffect()

    data class EditBagsEffect(
        val route: Route.Picking.BagStaging
    ) : DeliveryDetailsEffect()

    /**
     * The throwable is nullable, so an error can be raised without a cause.
     */
    data class ErrorEffect(
        val throwable: Throwable?
    ) : DeliveryDetailsEffect()

    data class CallCustomerEffect(
        val delivery: ISOrderDelivery
    ) : DeliveryDetailsEffect()

    class OrderCancelledEffect : DeliveryDetailsEffect()
}
