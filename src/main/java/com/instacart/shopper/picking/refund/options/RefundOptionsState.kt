/*
 * Screen state for refund options; defaults mean loading, with no content or error.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class RefundOptionsState(
  val isLoading: Boolean = true,
  val content: Content? = null,
  val errorContentSpec: ErrorContentSpec? = null,
)
