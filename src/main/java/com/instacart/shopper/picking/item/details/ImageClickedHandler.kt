/*
 * Maps an image tap to a single navigation effect that opens the image viewer. The handler holds
 * no state, so one shared object serves every call.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.ViewerActivityRoute
import io.reactivex.rxjava3.functions.Function

internal object ImageClickedHandler : Function<ItemDetailsEvent.ImageClicked, ItemDetailsResult> {
    override fun apply(
        event: ItemDetailsEvent.ImageClicked
    ): ItemDetailsResult {
        // Both URLs are passed through as they are; nothing here checks them.
        val item = event.item
        // Opens the image viewer for the tapped item's image and large image.
        return ItemDetailsResult.Effect(
            ItemDetailsEffect.Navigate(
                ViewerActivityRoute(
                    imageUrl = item.imageUrl,
                    largeImageUrl = item.largeImageUrl,
                )
            )
        )
    }
}
