/*
 * Event types for the barcode card list: zooming into a card, or confirming one by position.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.model.ISTrackingCard

sealed class BarcodeCardEvent {
    data class CardZoomed(val card: ISTrackingCard) : BarcodeCardEvent()

    data class CardConfirmed(val position: Int) : BarcodeCardEvent()
}
