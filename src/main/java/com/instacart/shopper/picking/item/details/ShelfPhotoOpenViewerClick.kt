/*
 * Click callback that builds a ShelfPhotoClick event on each call, using the viewer route and the
 * tapped-event name given at construction, and passes it to the handler.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.shelf.photo.ShelfPhotoViewerRoute

private class ShelfPhotoOpenViewerClick(
    private val onClick: (ItemDetailsEvent) -> Unit,
    private val route: ShelfPhotoViewerRoute,
    private val buttonTappedEventName: String
) : () -> Unit {
    override fun invoke() {
        val event = ItemDetailsEvent.ShelfPhotoClick(
            route = route,
            buttonTappedEventName = buttonTappedEventName,
        )
        onClick(event)
    }
}
