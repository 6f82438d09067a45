package com.instacart.shopper.checkout

/**
 * No-op callback used by the QR scan error alert.
 */
internal object CheckoutQrScanErrorAlert : () -> Unit {
    /**
     * Invoking this has no effect, so dismissing the alert triggers nothing.
     */
    override fun invoke() {}
}
