/*
 * Outcomes paired with the hub events: a load carries content and screen details, an error carries
 * an optional throwable, and Effect wraps a navigate effect.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.mvi.MviResult

sealed class OrderActionsHubResult: MviResult() {
    data class ScreenLoad(val content: UiState.Content, val screenDetails: OrderActionsHubScreenDetails) : OrderActionsHubResult()
    data class Error(val throwable: Throwable?) : OrderActionsHubResult()
    data class CategorySelected(val categoryIndex: Int) : OrderActionsHubResult()
    data class Effect(val effect: OrderActionsHubEffect.Navigate) : OrderActionsHubResult()
}
