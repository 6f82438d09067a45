/*
 * An info-sheet dismiss callback whose invocation has no effect at all.
 */
package com.instacart.shopper.checkout.shop2bag

internal object InfoSheetDismissAction : (() -> Unit) {
    override fun invoke() {
        // no-op
    }
}
