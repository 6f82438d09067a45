/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.instacart.shopper.picking.bagstaging

internal object PrinterHelpDismiss : () -> Unit {
    override fun invoke() {
    }
}
