package com.instacart.shopper.checkout.analytics

import com.instacart.telvaren.v2.model.ISTrackingCard

interface CheckoutAnalytics {

    data class BarcodeTrackingPayload(
        val batchId: Long,
        val deliveryId: Long?,
        val warehouseId: Long?,
        val warehouseLocationId: Long?,
        val trackingCard: ISTrackingCard?
    )

    /**
     * propertyName is the logged value, so renaming a constant leaves it unchanged, but editing
     * propertyName does not.
     */
    enum class CheckoutSourceScreen(val propertyName: String) {
        INTRO("intro"),
        CHECKOUT("checkout"),
        BYPASS_HUB("bypass_hub"),
        SCAN_CODE("scan_code"),
        BAGGING("bagging")
    }

    /**
     * Unlike CheckoutSourceScreen, these values are upper case.
     */
    enum class BypassTimerToast(val propertyName: String) {
        PRIMARY("PRIMARY"),
        SECONDARY("SECONDARY"),
        TERTIARY("TERTIARY")
    }
}
