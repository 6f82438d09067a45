/*
 * Maps ClearSheet synchronously to a ModalSheet with no sheet, which clears the modal sheet.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Function

internal object ClearSheetMapper : Function<CheckoutEvent, CheckoutResult> {

  override fun apply(t: CheckoutEvent): CheckoutResult {
    return (t as CheckoutEvent.ClearSheet).let {
      CheckoutResult.ModalSheet(null)
    }
  }
}
