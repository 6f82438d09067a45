/*
 * Emits a new take-photo event to the consumer each time it is invoked.
 */
package com.instacart.shopper.returns.receipt_photos

internal class TakePhotoClickAction(private val eventConsumer: (Event) -> Unit) :
    () -> Unit {
    override fun invoke() {
        eventConsumer(Event.TakePhotoClicked())
    }
}
