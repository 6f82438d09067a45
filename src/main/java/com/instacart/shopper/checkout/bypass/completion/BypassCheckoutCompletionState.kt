/*
 * Immutable screen state for bypass checkout completion whose defaults describe the initial
 * loading state, with no error, title or order card yet.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

data class BypassCheckoutCompletionState(
  val isLoading: Boolean = true,
  val errorContentSpec: ErrorContentSpec? = null,
  val title: SectionTitleSpec? = null,
  val card: CurrentOrderCardSpec? = null,
)
