/*
 * Defines the closed set of one-shot effects a checkout flow emits as MviEffect subclasses:
 * navigation, barcode display, screen-recording and brightness control, payment fallbacks, QR and
 * shop-to-bag starts, card confirmation, default-card setup and tap-and-pay computation. Because
 * the class is sealed, a handler can match every case with an exhaustive when. Effects that carry
 * data are data classes or define equality themselves, while field-less effects are plain classes.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutEffect : MviEffect() {
    data class NavigateTo(val route: Route) : CheckoutEffect()
    data class ShowFullScreenBarcode(val trackingCard: ISTrackingCard, val logoUrl: String) : CheckoutEffect()
    /**
     * Has no fields and no equals override, so each instance equals only itself, and the other
     * field-less effects behave the same way.
     */
    class ContactAgent : CheckoutEffect()
    data class BlockScreenRecording(val isOn: Boolean) : CheckoutEffect()
    class CheckoutFinished : CheckoutEffect()
    class CloseScreen : CheckoutEffect()
    class BrightenScreen : CheckoutEffect()
    class FallBackToRegularPayment : CheckoutEffect()
    class OpenVMProvisioningScreen : CheckoutEffect()
    class QRScanHelp : CheckoutEffect()
    data class ConfirmCard(val position: Int,  val id: String) : CheckoutEffect()
    data class BypassFallback(
        val batchId: Long,
        val deliveryId: Long,
        val warehouseId: Long,
        val warehouseLocationId: Long?,
    ) : CheckoutEffect()
    data class QRScan(val route: Route.Delivery.PublixScanQR) : CheckoutEffect()

    data class ShopToBagStart(val route: Route.Checkout.Shop2Bag) : CheckoutEffect()

    class ListenForPushes : CheckoutEffect()
    data class ComputeTapAndPay(
        val tokenReferenceIds: List<String>,
        val isVirtualMarqetaBlacklistedStore: Boolean,
        val cardBrand: Int
    ) : CheckoutEffect()

    // equals, hashCode and toString use a field order that differs from the constructor's
    class SetDefaultVirtualCard(
        val tokenRefId: String,
        val cardBrand: Int,
        val tokenReferenceIds: List<String>,
        val isVirtualMarqetaBlacklistedStore: Boolean
    ) : CheckoutEffect() {
        /**
         * Compares the same four fields a data class would, so two instances match exactly when
         * every field is equal, and && stops at the first unequal field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetDefaultVirtualCard) return false
            return tokenReferenceIds == other.tokenReferenceIds &&
                isVirtualMarqetaBlacklistedStore == other.isVirtualMarqetaBlacklistedStore &&
                tokenRefId == other.tokenRefId &&
                cardBrand == other.cardBrand
        }

        /**
         * Folds the four field hashes with multiplier 31 in the same order equals checks them, so
         * equal instances always share a hash.
         */
        override fun hashCode(): Int {
            var result = tokenReferenceIds.hashCode()
            result = 31 * result + isVirtualMarqetaBlacklistedStore.hashCode()
            result = 31 * result + tokenRefId.hashCode()
            return 31 * result + cardBrand.hashCode()
        }

        override fun toString(): String =
            "SetDefaultVirtualCard(tokenReferenceIds=$tokenReferenceIds, " +
                "isVirtualMarqetaBlacklistedStore=$isVirtualMarqetaBlacklistedStore, " +
                "tokenRefId=$tokenRefId, cardBrand=$cardBrand)"
    }
}
