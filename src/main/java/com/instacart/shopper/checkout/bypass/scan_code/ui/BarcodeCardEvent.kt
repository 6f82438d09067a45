/*
 * Closed set of barcode card events: confirming a card by its position, or zooming into a given
 * tracking card.
 */
package com.instacart.shopper.checkout.bypass.scan_code.ui

import com.instacart.telvaren.v2.model.ISTrackingCard

sealed class BarcodeCardEvent {
    data class CardConfirmed(val position: Int) : BarcodeCardEvent()
    data class CardZoomed(val card: ISTrackingCard): BarcodeCardEvent()
}
