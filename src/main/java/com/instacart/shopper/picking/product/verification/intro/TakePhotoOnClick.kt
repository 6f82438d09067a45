/*
 * Turns an event consumer into a plain click callback that sends a new TakePhoto event on every
 * invocation.
 */
package com.instacart.shopper.picking.product.verification.intro

internal class TakePhotoOnClick(private val eventConsumer: (ProductVerificationIntroEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        return eventConsumer(ProductVerificationIntroEvent.TakePhoto())
    }
}
