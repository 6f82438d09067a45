/*
 * Screen state: a default instance shows loading with neither content nor an error.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class RemoveFromCartUiState(
    val contentSpec: RemoveFromCartUiContent? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val isLoading : Boolean = true
)
