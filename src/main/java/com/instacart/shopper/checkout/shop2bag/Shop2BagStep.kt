/*
 * Describes the kinds of steps the Shop2Bag flow pages through, each with an analytics name and an
 * itemCount that sets how many pages it spans. Item steps are grouped under a nested sealed class,
 * and SkipPaymentLoading is a single shared object.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.telvaren.v2.model.ISTrackingCard

sealed class Shop2BagStep(val analyticsName: String) {
    abstract val itemCount: Int
    data class TrackingCards(
        val logoUrl: String?,
        val trackingCards: List<ISTrackingCard>,
    ) : Shop2BagStep(analyticsName = "tracking_cards") {
        override val itemCount = trackingCards.size

        // Tracking cards come first in hashing and printing, ahead of the constructor order.
        override fun hashCode(): Int =
            trackingCards.hashCode() * 31 + (logoUrl?.hashCode() ?: 0)

        override fun toString(): String =
            "TrackingCards(trackingCards=$trackingCards, logoUrl=$logoUrl)"
    }

    object SkipPaymentLoading : Shop2BagStep(analyticsName = "skip_payment_loading") {
        /**
         * Fixed at one page, since it holds no list.
         */
        override val itemCount = 1
    }

    sealed class Items(analyticsName: String) : Shop2BagStep(analyticsName = analyticsName) {
        data class Barcodes(val orderItems: List<OrderItemBarcodeSpec> = emptyList()) :
            Items(analyticsName = "barcodes") {
            override val itemCount = orderItems.size
        }

        data class QrCodes(val specs: List<OrderItemQRCodeSpec>) :
            Items(analyticsName = "qr_codes") {
            override val itemCount: Int = specs.size
        }

        data class Manual(val orderItems: List<OrderItemManualSpec> = emptyList()) :
            Items(analyticsName = "manual") {
            /**
             * Manual spans one page however many orderItems it holds, unlike Barcodes and QrCodes,
             * which use their list size.
             */
            override val itemCount = 1
        }
    }
}
