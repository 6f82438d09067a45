/*
 * Turns a clicked photo position into a delete-photo event.
 */
package com.instacart.shopper.returns.receipt_photos

internal class DeletePhotoClickAction(
    private val eventConsumer: (Event) -> Unit,
    private val state: ViewState
) : (Int) -> Unit {
    override fun invoke(photoPosition: Int) {
        // Pairs the position with the photo list from the state given at construction.
        eventConsumer(Event.DeletePhotoClicked(state.photos, photoPosition))
    }
}
