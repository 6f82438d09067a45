/*
 * Click callback that sends a new ViewBarcode event, carrying the captured tracking card and logo
 * URL, to the event consumer.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.telvaren.v2.model.ISTrackingCard

internal class ViewBarcodeAction(
  val eventConsumer: (Shop2BagEvent) -> Unit,
  val trackingCard: ISTrackingCard,
  val logoUrl: String
) : () -> Unit {

  override fun invoke() {
    eventConsumer(Shop2BagEvent.ViewBarcode(trackingCard, logoUrl))
  }
}
