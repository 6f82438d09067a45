/*
 * Holds the screen's view state, which starts as loading with no error.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class LeaveCertainItemsUnbaggedState(
  val isLoading: Boolean = true,
  val errorContentSpec: ErrorContentSpec? = null
)
