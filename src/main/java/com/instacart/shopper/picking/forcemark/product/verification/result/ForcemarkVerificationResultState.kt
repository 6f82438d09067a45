/*
 * Screen state whose defaults mean the screen is loading and has neither content nor an error spec
 * yet.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class ForcemarkVerificationResultState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
