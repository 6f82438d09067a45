/*
 * The only keep-receipts side effect: finishing the screen, with a flag saying whether the intro
 * starts.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import com.instacart.shopper.mvi.MviEffect

sealed class ReceiptCheckKeepReceiptsEffect : MviEffect() {
  class Finish(
    val startIntro: Boolean
  ) : ReceiptCheckKeepReceiptsEffect()
}
