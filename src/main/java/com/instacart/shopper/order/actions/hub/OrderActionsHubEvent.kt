/*
 * Sealed set of inputs for the order actions hub screen: load, choose a category by index, dismiss
 * the error, navigate.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.mvi.MviEvent

sealed class OrderActionsHubEvent: MviEvent() {
    data object ScreenLoad : OrderActionsHubEvent()
    data class CategorySelected(val categoryIndex: Int) : OrderActionsHubEvent()
    data object DismissError : OrderActionsHubEvent()
    data object Navigate : OrderActionsHubEvent()
}
