/*
 * Results for the removed-ratings screen: a load step wrapped in ISLce, or a deep-link navigation
 * request.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class RemovedRatingsResult : MviResult() {
  data class ScreenLoad(val lce: ISLce<RemovedRatings>): RemovedRatingsResult()
  /**
   * Carries the tapped deep link's URL.
   */
  data class Navigate(val deeplink: String) : RemovedRatingsResult()
}
