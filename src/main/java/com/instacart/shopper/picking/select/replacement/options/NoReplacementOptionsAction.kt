/*
 * A callable run for the footer that reports there are no replacement options, which sends
 * NoReplacementOptionsClicked through the transformer.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class NoReplacementOptionsAction(
    private val transformer: SelectReplacementOptionsTransformerImpl,
    private val screenState: PickingFlowScreen.RouteScreen.SelectReplacementOptions,
    private val noOptionsFooter: Button
) : () -> Unit {
    override fun invoke() {
        // The whole screen state goes along as flowScreen, beside its item identifier and the
        // button's analytics event name.
        transformer.events(
            SelectReplacementOptionsEvent.NoReplacementOptionsClicked(
                itemIdentifier = screenState.itemIdentifier,
                flowScreen = screenState,
                buttonEventName = noOptionsFooter.analyticsEventName
            )
        )
    }
}
