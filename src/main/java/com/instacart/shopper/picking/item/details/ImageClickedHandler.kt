package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.ViewerActivityRoute
import com.instacart.shopper.picking.utils.getFormattedDisplayName
import io.reactivex.rxjava3.functions.Function

internal object ImageClickedHandler : Function<ItemDetailsEvent.ImageClicked, ItemDetailsResult> {
    override fun apply(
        event: ItemDetailsEvent.ImageClicked
    ): ItemDetailsResult {
        val item = event.item
        // Opens the image viewer for the tapped item. The formatted display name is turned into a
        // plain String for the route title.
        return ItemDetailsResult.Effect(
            ItemDetailsEffect.Navigate(
                ViewerActivityRoute(
                    imageUrl = item.imageUrl,
                    largeImageUrl = item.largeImageUrl,
                    title = item.getFormattedDisplayName().toString(),
                )
            )
        )
    }
}
