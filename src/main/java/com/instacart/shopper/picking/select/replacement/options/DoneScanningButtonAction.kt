/*
 * A callable run when the done-scanning footer is tapped, which sends DoneScanningButtonClicked
 * for the screen's item.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class DoneScanningButtonAction(
    private val transformer: SelectReplacementOptionsTransformerImpl,
    private val screenState: PickingFlowScreen.RouteScreen.SelectReplacementOptions,
    private val doneScanningFooter: Button
) : () -> Unit {
    override fun invoke() {
        // The compliance loading content comes from the screen's flow and the analytics name from
        // the tapped footer, so the event mixes screen data with button data.
        transformer.events(
            SelectReplacementOptionsEvent.DoneScanningButtonClicked(
                itemIdentifier = screenState.itemIdentifier,
                complianceCheckLoadingContent = screenState.flow.complianceLoadingContent,
                buttonEventName = doneScanningFooter.analyticsEventName
            )
        )
    }
}
