/*
 * Finishes a refund by showing the matching system message and then choosing where to navigate.
 * apply takes the pair built by ResponseWithDeliveriesPair and finds the controller's delivery in
 * the screen details. It gathers the customer name, notification setting, batch rank and
 * customer-interaction state for triggerSystemMessage. It then decides whether the cancel-order
 * flow applies. The returned Completable resolves that decision and hands it to RefundNavigation.
 */
package com.instacart.shopper.picking.utils

import androidx.activity.ComponentActivity
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Customer
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

class RefundOrderItemFlow(
    val impl: ItemMarkFoundControllerImpl,
    val activity: ComponentActivity,
    val action: OrderItemAction,
    val replacements: OrderItemWithReplacements
    ) : Function<Any, Any> {

    public override fun apply(t: Any): Any {
        val pair: Pair<GetScreenDetailsResponse, OmegaMetaWithDeliveries> = (t as Pair<GetScreenDetailsResponse, OmegaMetaWithDeliveries>)
        // first throws NoSuchElementException when no delivery in the response has the
        // controller's delivery id.
        val delivery: PickingOrderDelivery = pair.first.picking_order_deliveries.first { candidate ->
            candidate.order_delivery_id == impl.deliveryId
        }
        val orderItem: ISOrderItem = replacements.orderItem
        val itemResponse: ISItem = replacements.orderItem.item
        val noCustomerInteractions: Boolean = impl.hasNoCustomerInteractions(meta = pair.second)
        val customer: Customer? = delivery.customer
        // A missing customer counts as notifications disabled, and its first name falls back to an
        // empty string below.
        val has_notification_enabled: Boolean = customer != null && customer.has_notification_enabled
        val first_name: String? = delivery.customer?.first_name
        val batch_rank: Int = delivery.batch_rank.toInt()
        // The message is triggered inside apply itself, before the returned Completable is
        // subscribed, so it appears even if navigation is never subscribed.
        impl.triggerSystemMessage(
            activity = activity,
            action = action,
            orderItem = orderItem,
            item = itemResponse,
            noCustomerInteractions = noCustomerInteractions,
            customerNotifiedByTextMessageEnabled = has_notification_enabled,
            customerFirstName = first_name ?: "",
            batchRank = batch_rank
        )
        val picking_options: PickingOptions? = delivery.picking_options
        // The cancel-order flow is only checked when the delivery offers cancel options
        val single: Single<Boolean> = if (picking_options?.cancel_delivery_options != null) {
            // Takes the first emission of fulfilled order items for this delivery and maps a
            // present value to true; firstOrError fails the Single if the stream completes without
            // emitting.
            impl.orderItemsRepo.orderItemsStream(ids = listOf(impl.deliveryId), fulfilled = true).firstOrError().map(ShouldShowCancelOrderFlow)
        } else Single.just(false)
        return SingleFlatMapCompletable(single, RefundNavigation(impl, activity))
    }
}
