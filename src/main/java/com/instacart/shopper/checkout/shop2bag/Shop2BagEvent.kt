/*
 * Lists the inputs the shop-to-bag flow handles, from navigation taps and screen load to per-step
 * page scrolls and barcode loads. The argument-free ones are plain classes, so two instances never
 * compare equal.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.mvi.MviEvent

sealed class Shop2BagEvent : MviEvent() {
    class Back : Shop2BagEvent()
    class Next : Shop2BagEvent()
    class StartStandardCheckout : Shop2BagEvent()
    class CantScanCode : Shop2BagEvent()
    class ScreenLoad : Shop2BagEvent()
    data class PageScrolled(val step: Shop2BagStep, val page: Int) : Shop2BagEvent()
    data class BarcodedHasLoaded(val barcode: String, val encoding: String) : Shop2BagEvent()
    data class ViewBarcode(val trackingCard: ISTrackingCard, val logoUrl: String?) : Shop2BagEvent()
}
