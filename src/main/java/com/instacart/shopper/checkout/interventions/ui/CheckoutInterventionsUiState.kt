/*
 * Screen state holding loading, intro, outro, current item issue and error content; it starts with
 * loading set.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class CheckoutInterventionsUiState(
    val isLoading: Boolean = true,
    val outro: Info? = null,
    val intro: Info? = null,
    val itemIssue: ItemIssue? = null,
    val errorSpec: ErrorContentSpec? = null
)
