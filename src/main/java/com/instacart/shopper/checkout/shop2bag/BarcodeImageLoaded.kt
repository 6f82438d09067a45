/*
 * A no-argument callback that, each time it runs, tells the event consumer the QR code has loaded,
 * tagged with the QR encoding name.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.scan.BarcodeEncoding

private class BarcodeImageLoaded(
    private val eventConsumer: (Shop2BagEvent) -> Unit,
    private val qrCode: String
) : () -> Unit {
  override fun invoke() {
    eventConsumer.invoke(
        Shop2BagEvent.BarcodedHasLoaded(
            qrCode,
            BarcodeEncoding.QR_CODE.toString(),
        ),
    )
  }
}
