package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class RemovedRatingsResult : MviResult() {
  data class ScreenLoad(val lce: ISLce<RemovedRatings>): RemovedRatingsResult()
  /**
   * deeplink defaults to null, and eventToResults always emits this without one.
   */
  data class Navigate(val deeplink: String? = null) : RemovedRatingsResult()
}
