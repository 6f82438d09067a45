/*
 * Draws a location row for one product, with a pick-to-light control. Title and subtitle come from
 * the row, while icon and coach-mark state come from the pick-to-light view state. Taps and
 * coach-mark dismissal go to the callback as PickToLightEvents.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.picking.item.details.models.ItemDetailsLocation
import com.instacart.shopper.picking.item.details.models.ItemDetailsLocationSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class LocationRowContent(
    private val pickToLightState: PickToLightViewState,
    private val itemProductId: Long,
    private val infoRow: InfoRow,
    private val onPickToLightEvent: (PickToLightEvent) -> Unit,
) : ColumnContent {

    @Composable
    override fun Item() {
        // The icon state is looked up by this product's id, so each product shows its own state.
        val iconState = pickToLightState.iconState(itemProductId)
        // The row must be an InfoRow.LocationRow, or this cast throws.
        val row = infoRow as InfoRow.LocationRow
        ItemDetailsLocation(
            spec = ItemDetailsLocationSpec(
                title = row.title,
                titleIcon = Icons.Marker,
                subtitle = row.subtitle,
                pickToLightIconState = iconState,
                showPickToLightCoachMark = pickToLightState.shouldShowOrientation("p2l_manual_item_detail"),
                onPickToLightClick = {
                    onPickToLightEvent(
                        PickToLightEvent.PickToLightClick(
                            itemProductId,
                            ItemFlowType.PRODUCT_VIEW
                        )
                    )
                },
                onPickToLightCoachmarkDismissed = {
                    onPickToLightEvent(
                        PickToLightEvent.MarkOrientationCompleted(
                            "p2l_manual_item_detail"
                        )
                    )
                },
            )
        )
    }
}
