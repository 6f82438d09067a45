/*
 * Bundles a payment-methods screen's sections with an optional screen-level footer.
 */
package com.instacart.shopper.earnings.payment.methods.data

data class ScreenDetails(
    val sections: List<Section>,
    val footer: Footer?
)
