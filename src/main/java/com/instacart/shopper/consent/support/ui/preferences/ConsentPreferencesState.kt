/*
 * Wraps the screen's UiState, which defaults to a fresh UiState.
 */
package com.instacart.shopper.consent.support.ui.preferences

data class ConsentPreferencesState(
    val uiState: UiState = UiState()
)
