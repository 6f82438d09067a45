/*
 * Maps every modal sheet event to a ModalSheet result holding null, ignoring the event's contents.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

object ModalSheetFunction : Function<DeliveryScanEvent.ModalSheet, DeliveryScanResult> {
  override fun apply(t: DeliveryScanEvent.ModalSheet): DeliveryScanResult =
    DeliveryScanResult.ModalSheet(null)
}
