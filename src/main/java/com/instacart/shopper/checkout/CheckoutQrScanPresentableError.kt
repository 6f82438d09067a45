package com.instacart.shopper.checkout

/**
 * No-op callback used by the QR scan presentable error.
 */
internal object CheckoutQrScanPresentableError : () -> Unit {
    /**
     * Invoking this has no effect, so dismissing the error triggers nothing.
     */
    override fun invoke() {}
}
