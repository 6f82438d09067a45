package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.shopper.mvi.MviEvent
import com.instacart.telvaren.v2.model.ISTrackingCard

sealed class CheckoutItemDeclinesResolutionEvent : MviEvent() {
    /**
     * A silent load shows no loading state.
     */
    data class ScreenLoad(val silent: Boolean) : CheckoutItemDeclinesResolutionEvent()

    data object Submit : CheckoutItemDeclinesResolutionEvent()

    class DismissError : CheckoutItemDeclinesResolutionEvent()

    data class BarcodeLoaded(val trackingCard: ISTrackingCard) : CheckoutItemDeclinesResolutionEvent()

    data class BarcodeFailed(val trackingCard: ISTrackingCard) : CheckoutItemDeclinesResolutionEvent()
}
