/*
 * Pairs the hub's UI state with its screen details, which stay null until they are supplied.
 */
package com.instacart.shopper.order.actions.hub

data class OrderActionsHubState(
  val uiState: UiState = UiState(),
  val screenDetails: OrderActionsHubScreenDetails? = null
)
