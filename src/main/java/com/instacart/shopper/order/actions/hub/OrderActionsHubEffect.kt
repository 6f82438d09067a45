/*
 * Declares the hub's view-effect type, with Navigate as an effect that carries no data.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.mvi.MviEffect

sealed class OrderActionsHubEffect : MviEffect() {
    data object Navigate : OrderActionsHubEffect()
}
