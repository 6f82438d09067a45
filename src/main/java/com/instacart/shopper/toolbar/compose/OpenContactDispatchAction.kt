/*
 * Builds a click callback that sends a contact dispatch event carrying the sheet delegate from its
 * launch decision.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision

internal class OpenContactDispatchAction(
    private val viewModel: TopNavComposeVMImpl,
    private val decision: ContactDispatchLaunchDecision
) : () -> Unit {

    override fun invoke() {
        // The decision must be ShowSheet; any other decision throws a ClassCastException when the
        // callback runs.
        decision as ContactDispatchLaunchDecision.ShowSheet
        viewModel.processInput(TopNavEvent.ContactDispatchClick(decision.sheetDelegate))
    }
}
