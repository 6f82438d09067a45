/*
 * Outcomes of handling events: an error whose throwable may be null, an effect to emit, or loaded
 * screen content with analytics data.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.mvi.MviResult

sealed class RemoveFromCartResult : MviResult() {
  data class Error(val throwable: Throwable?) : RemoveFromCartResult()
  data class Effect(val effect: RemoveFromCartEffect) : RemoveFromCartResult()
  data class ScreenLoad(
    val uiContent: RemoveFromCartUiContent,
    val analyticsData: AnalyticsData,
  ) : RemoveFromCartResult()
}
