/*
 * Dismiss handler for the confirmation sheet; invoking it does nothing.
 */
package com.instacart.shopper.picking.recommended.replacements

internal object ConfirmationSheetNoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
