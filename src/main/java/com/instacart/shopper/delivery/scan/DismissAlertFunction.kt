package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

/**
 * Needs no view state, so it always maps to the same Alert result.
 */
object DismissAlertFunction : Function<DeliveryScanEvent.DismissAlert, Any> {
  override fun apply(t: DeliveryScanEvent.DismissAlert): Any = DeliveryScanResult.Alert()
}
