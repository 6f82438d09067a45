package com.instacart.shopper.checkout.bagging

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItem

/**
 * Shows one image badge per bag item.
 */
private val baggingItemCarouselContent: @Composable (bagItems: List<BagAmountItem>) -> Unit = { bagItems ->
    BaggingItemCarousel(
        items = {
            items(
                items = bagItems,
            ) {
                // A non-numeric image_badge gives a null badgeCount rather than throwing.
                ImageBadge(
                    spec = ImageBadgeSpec(
                        imageUrl = it.image_url,
                        contentDescription = it.item_name.toTextSpec(),
                        badgeCount = it.image_badge.toIntOrNull(),
                        imageId = it.order_item_id.toString(),
                    ),
                    modifier = Modifier.animateItem(),
                )
            }
        },
    )
}
