/*
 * Maps a ViewItems event to an Effect result that navigates to the order items screen for the view
 * model's delivery and batch. The event's own content is not read.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import io.reactivex.rxjava3.functions.Function

class ViewItemsMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function<CheckoutPaymentBypassEvent.ViewItems, CheckoutPaymentBypassResult> {
    override fun apply(t: CheckoutPaymentBypassEvent.ViewItems): CheckoutPaymentBypassResult =
        OrderItemsRoute(
            vm.deliveryId,
            vm.batchId.value,
            null,
        )
            .let { route -> CheckoutPaymentBypassEffect.Navigate(route = route) }
            .let { effect -> CheckoutPaymentBypassResult.Effect(effect = effect) }

}
