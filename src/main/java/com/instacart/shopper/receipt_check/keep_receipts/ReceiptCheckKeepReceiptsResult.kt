/*
 * Keep-receipts outcomes: loaded KeepReceiptsData, a Finish effect carried as a result, and the
 * toggle's new checked value. The latter two are data classes, so equal payloads compare equal.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import com.instacart.shopper.mvi.MviResult

sealed class ReceiptCheckKeepReceiptsResult : MviResult() {
  data class ScreenLoad(
    val data: ReceiptCheckKeepReceiptsState.KeepReceiptsData
  ) : ReceiptCheckKeepReceiptsResult()

  data class Effect(
    val effect: ReceiptCheckKeepReceiptsEffect.Finish
  ) : ReceiptCheckKeepReceiptsResult()

  data class ToggleCheckedChange(
          val checked: Boolean
  ) : ReceiptCheckKeepReceiptsResult()
}
