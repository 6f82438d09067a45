/*
 * Routes screen interactions into events. Each public method builds one of the small action
 * objects and invokes it at once, and every action reports back through this class's events
 * callback. No state is kept between taps.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent

class SelectReplacementOptionsTransformerImpl(
    val events: (SelectReplacementOptionsEvent) -> Unit,
    val pickToLightEvents: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl
) : SelectReplacementOptionsTransformer {

    // Tapping a scanned option removes it from the selection
    fun onScannedOptionClicked(option: SelectedReplacementOption) = DeleteReplacementOptionAction(this, option).invoke()

    // Both footers share this handler; the done-scanning footer finishes the selection, the other
    // one reports that there are no replacement options
    fun onButtonClicked(screenState: PickingFlowScreen.RouteScreen.SelectReplacementOptions, button: Button) =
        if (button == screenState.flow.doneScanningFooter) {
            // The button is matched with == against the flow's doneScanningFooter, so any button
            // not equal to it takes the else branch.
            DoneScanningButtonAction(this, screenState, button).invoke()
        } else {
            NoReplacementOptionsAction(this, screenState, button).invoke()
        }

    /**
     * For example, flowEventName "x" sends SearchButtonClicked(itemIdentifier, "x").
     */
    fun onSearchPillClicked(itemIdentifier: ItemIdentifier, flowEventName: String) =
        SearchButtonClickAction(this, itemIdentifier, flowEventName).invoke()

    /**
     * The row and flow are passed whole, and the action reads the item, first badge and analytics
     * name when invoked.
     */
    fun onCarouselItemClicked(row: PickingItemRow, flow: SelectReplacementOptionsFlow) =
        CarouselItemClickAction(this, row, flow).invoke()
}
