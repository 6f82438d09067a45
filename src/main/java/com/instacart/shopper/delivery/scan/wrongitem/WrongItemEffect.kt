/*
 * One-shot outcomes the wrong-item screen emits: opening order items at a given route, or closing.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.mvi.MviEffect

sealed class WrongItemEffect: MviEffect() {
    data class NavigateToOrderItems(val route: OrderItemsRoute): WrongItemEffect()
    class CloseScreen: WrongItemEffect()
}
