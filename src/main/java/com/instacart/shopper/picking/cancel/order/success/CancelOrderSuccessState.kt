/*
 * Screen state whose defaults mean still loading, with neither content nor an error yet.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class CancelOrderSuccessState(
    val isLoading: Boolean = true,
    val content: CancelOrderSuccessContent? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
