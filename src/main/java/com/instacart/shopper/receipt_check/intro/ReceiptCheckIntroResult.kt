/*
 * Closed set of intro-screen results: loaded intro data, a start-activity effect, a splash toggle
 * with optional delivery id, and a loading marker.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.mvi.MviResult

sealed class ReceiptCheckIntroResult : MviResult() {
  data class ScreenLoad(
          val data: IntroData
  ) : ReceiptCheckIntroResult()

  data class Effect(
          val effect: ReceiptCheckIntroEffect.StartActivity
  ) : ReceiptCheckIntroResult()

  data class ToggleSplash(
          val splashDeliveryId: Long?
  ) : ReceiptCheckIntroResult()

  class Loading: ReceiptCheckIntroResult()
}
