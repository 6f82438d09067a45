/*
 * Pairs the intro data, which may be null, with the screen's UI state.
 */
package com.instacart.shopper.checkout.intro

data class CheckoutIntroState(val data: IntroData?, val uiState: UiState) {
}
