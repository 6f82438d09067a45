package com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.BagLocation
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationState
import com.instacart.shopper.toolbar.compose.ChatIconSlot
import com.instacart.shopper.toolbar.compose.TopNavViewState

// Sample scaffold with two bag locations and chat/options icons in the top nav.
val forceMarkBagLocationScaffoldPreview: @Composable () -> Unit = {
    ForceMarkBagLocationScaffold(
        eventConsumer = { },
        viewState = ForceMarkBagLocationState(
            bagLocations = listOf(
                BagLocation(true, ISBagLocation(ISBagLocation.BagLocationType.CART, locationName = "1")),
                BagLocation(false, ISBagLocation(ISBagLocation.BagLocationType.SLOT, locationName = "2")),
            ),
            isConfirmEnabled = true,
        ),
        topNavViewState = TopNavViewState(
            listOf(
                ClickableIconSpec.Clickable(
                    icon = ChatIconSlot(null),
                    onClick = { },
                    contentDescription = ValueText(""),
                    null,
                    null
                ),
                ClickableIconSpec.Clickable(
                    icon = Icons.Options,
                    onClick = { },
                    contentDescription = ValueText("")
                )
            )
        )
    )
}
