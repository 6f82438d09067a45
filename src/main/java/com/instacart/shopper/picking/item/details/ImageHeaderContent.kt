/*
 * Draws the item's image header as one column entry, with the image URL from the item and the
 * badge icon from the view state.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.item.details.models.ItemDetailsImageHeader

internal class ImageHeaderContent(
    private val item: ISItem,
    private val viewState: ItemDetailsViewState,
    private val onEvent: (ItemDetailsEvent) -> Unit,
) : ColumnContent {

    @Composable
    override fun Item() {
        // A tap on the image sends ImageClicked with this same item to onEvent.
        ItemDetailsImageHeader(
            url = item.imageUrl,
            identificationIcon = viewState.overlayBadgeIcon,
            imageClick = {
                onEvent.invoke(ItemDetailsEvent.ImageClicked(item = item))
            },
        )
    }
}
