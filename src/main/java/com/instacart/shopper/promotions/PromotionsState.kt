/*
 * Immutable promotions screen state, which starts loading with no content, error or alert until
 * results arrive.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class PromotionsState(
  val isLoading: Boolean = true,
  val errorContentSpec: ErrorContentSpec? = null,
  val promotions: Promotions? = null,
  val alertSpec: AlertSpec? = null
)
