/*
 * Serves as the dismiss callback of the chat disabled alert; invoking it has no effect.
 */
package com.instacart.shopper.toolbar.compose

internal object ChatAlertDismissAction : () -> Unit {
    override fun invoke() {
    }
}
