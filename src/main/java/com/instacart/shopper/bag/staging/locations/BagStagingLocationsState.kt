/*
 * Holds the screen's view state, which starts loading with no content or error.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class BagStagingLocationsState(
  val isLoading: Boolean = true,
  val content: Content? = null,
  val errorContentSpec: ErrorContentSpec? = null
)
