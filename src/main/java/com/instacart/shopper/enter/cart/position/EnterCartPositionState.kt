/*
 * Screen state holder wrapping a UiState, defaulting to a fresh UiState().
 */
package com.instacart.shopper.enter.cart.position

data class EnterCartPositionState(
  val uiState: UiState = UiState()
)
