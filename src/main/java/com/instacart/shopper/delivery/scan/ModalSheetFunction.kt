package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

/**
 * Emits a ModalSheet result with no sheet, without reading view state.
 */
object ModalSheetFunction : Function<DeliveryScanEvent.ModalSheet, Any> {
  override fun apply(t: DeliveryScanEvent.ModalSheet): Any =
    DeliveryScanResult.ModalSheet(null)
}
