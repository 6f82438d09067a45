/*
 * Icon click action that does nothing, for preview navigation icons.
 */
package com.instacart.shopper.picking.digital.scale.quantity

internal object NoOpIconAction : () -> Unit {

    override fun invoke() {
    }
}
