/*
 * Screen state, which starts loading with no data until content arrives.
 */
package com.instacart.shopper.metrics.removed.ratings

data class RemovedRatingsState(
  val removedRatings: RemovedRatings? = null,
  val isLoading: Boolean = true
)
