/*
 * Screen state that holds one UiState, empty by default.
 */
package com.instacart.shopper.consent.support.ui.sdks

data class ConsentSdksState(
    val uiState: UiState = UiState(),
)
