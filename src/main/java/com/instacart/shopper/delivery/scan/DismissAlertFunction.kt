/*
 * Turns every dismiss-alert event into a default Alert result, ignoring the event's contents.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

object DismissAlertFunction : Function<DeliveryScanEvent.DismissAlert, DeliveryScanResult> {
  override fun apply(t: DeliveryScanEvent.DismissAlert): DeliveryScanResult = DeliveryScanResult.Alert()
}
