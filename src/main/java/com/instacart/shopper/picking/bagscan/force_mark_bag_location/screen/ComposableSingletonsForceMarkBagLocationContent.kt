package com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.BagLocation

// Sample content: one selected cart location and one unselected slot location.
val forceMarkBagLocationContentPreview: @Composable () -> Unit = {
    ForceMarkBagLocationContent(
        eventConsumer = {},
        bagLocations = listOf(
            BagLocation(true, ISBagLocation(ISBagLocation.BagLocationType.CART, locationName = "1")),
            BagLocation(false, ISBagLocation(ISBagLocation.BagLocationType.SLOT, locationName = "2")),
        ),
        topNavigationPadding = PaddingValues(),
    )
}
