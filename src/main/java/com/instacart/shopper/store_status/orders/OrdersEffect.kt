/*
 * One-off outcomes of the orders screen: an order status error, navigation to order details, or an
 * error with an optional throwable.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class OrdersEffect : MviEffect() {
    object OrderStatusError : OrdersEffect()
    data class RouteEffect(
        val route: Route.StoreStatus.OrderDetails
    ) : OrdersEffect()

    data class ErrorEffect(
        val throwable: Throwable?
    ) : OrdersEffect()
}
