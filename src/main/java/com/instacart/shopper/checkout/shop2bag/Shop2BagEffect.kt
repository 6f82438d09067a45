/*
 * Lists the one-off effects the shop-to-bag flow emits: finish with a result flag defaulting to
 * false, toggle brightness, route after failed tax suppression, and show a tracking-card barcode
 * with an optional logo.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.barcode.CheckoutBarcodeComplianceRoute
import com.instacart.shopper.mvi.MviEffect

sealed class Shop2BagEffect : MviEffect() {
    data class Finish(val resultOk: Boolean = false) : Shop2BagEffect()
    data class ToggleBrightness(val enable: Boolean) : Shop2BagEffect()
    data class TaxSuppressionFailed(val route: CheckoutBarcodeComplianceRoute) : Shop2BagEffect()
    data class ViewBarcode(val trackingCard: ISTrackingCard, val logoUrl: String?) : Shop2BagEffect()
}
