/*
 * A sealed MVI result with three cases: a wrapped effect, loaded screen content, or an error.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.mvi.MviResult

sealed class BarcodeNotFoundResult : MviResult() {
  internal data class Effect(val effect: BarcodeNotFoundEffect) : BarcodeNotFoundResult()
  internal data class ScreenLoad(val content: BarcodeNotFoundContent) : BarcodeNotFoundResult()
  /**
   * The cause is nullable, so an error can carry no throwable.
   */
  internal data class Error(val throwable: Throwable?) : BarcodeNotFoundResult()
}
