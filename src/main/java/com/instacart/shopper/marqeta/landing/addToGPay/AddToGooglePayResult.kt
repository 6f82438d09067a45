/*
 * Results are either a one-off view effect or a screen-load snapshot of device checks.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

sealed class AddToGooglePayResult {
    data class EffectResult(val effect: AddToGooglePayViewEffect) : AddToGooglePayResult()
    /**
     * Defaults assume NFC hardware present but off, and Google Pay neither downloaded nor default.
     */
    data class ScreenLoadResult(val isGPayDownloaded: Boolean = false,
                                val isNFCOn: Boolean = false,
                                val hasNfc: Boolean = true,
                                val isGPayDefault: Boolean = false): AddToGooglePayResult()
}
