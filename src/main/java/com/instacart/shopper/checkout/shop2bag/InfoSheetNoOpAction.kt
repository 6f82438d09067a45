/*
 * A do-nothing callback, usable wherever an info sheet requires some action.
 */
package com.instacart.shopper.checkout.shop2bag

internal object InfoSheetNoOpAction : (() -> Unit) {
    override fun invoke() {
        // no-op
    }
}
