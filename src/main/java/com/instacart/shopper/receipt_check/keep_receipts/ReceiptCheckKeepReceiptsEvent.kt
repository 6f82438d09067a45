/*
 * Keep-receipts screen inputs. The argument-free events are plain classes, so each instance is
 * distinct, while the toggle event carries its checked value.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import com.instacart.shopper.mvi.MviEvent

sealed class ReceiptCheckKeepReceiptsEvent : MviEvent() {
  class ScreenLoad : ReceiptCheckKeepReceiptsEvent()

  class Next : ReceiptCheckKeepReceiptsEvent()

  class Back : ReceiptCheckKeepReceiptsEvent()

  data class ToggleCheckedChange(
          val checked: Boolean
  ) : ReceiptCheckKeepReceiptsEvent()
}
