/*
 * Discards every event so previews have an event consumer.
 */
package com.instacart.shopper.picking.digital.scale.quantity

internal object NoOpEventHandler : (DigitalScaleQuantityEvent) -> Unit {

    override fun invoke(event: DigitalScaleQuantityEvent) {
    }
}
