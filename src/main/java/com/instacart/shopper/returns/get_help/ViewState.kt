/*
 * Wraps the screen's UIState; by default it holds an empty UIState with nothing set.
 */
package com.instacart.shopper.returns.get_help

data class ViewState(
    val uiState: UIState = UIState()
)
