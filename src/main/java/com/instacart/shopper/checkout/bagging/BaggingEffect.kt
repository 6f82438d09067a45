/*
 * One-off bagging outputs: a title to apply when the screen loads, or an order-items route to
 * navigate to.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.mvi.MviEffect

sealed class BaggingEffect : MviEffect() {
    data class ScreenLoad(val title: String) : BaggingEffect()
    data class NavigateTo(val route: OrderItemsRoute) : BaggingEffect()
}
