/*
 * Screen flags; the no-argument constructor starts all false except hasNfc.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

data class AddToGooglePayViewState(
    val isGPayDownloaded: Boolean,
    val isNFCOn: Boolean,
    val hasNfc: Boolean,
    val isGPayDefault: Boolean,
) {
    constructor() : this(false, false, true, false)
}
