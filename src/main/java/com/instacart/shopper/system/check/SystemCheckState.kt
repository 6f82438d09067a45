/*
 * Holds the screen's category list and UI state; the list defaults to empty and the UI state to a
 * fresh UiState.
 */
package com.instacart.shopper.system.check

data class SystemCheckState(
  val categories: List<CategoryDetails> = emptyList(),
  val uiState: UiState = UiState()
)
