/*
 * Pairs the screen's form data with its UI state, both default-constructed.
 */
package com.instacart.shopper.checkout.interventions.ui

data class CheckoutInterventionsResultsState(
    val data: CheckoutInterventionsData = CheckoutInterventionsData(),
    val uiState: CheckoutInterventionsUiState = CheckoutInterventionsUiState()
)
