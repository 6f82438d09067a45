/*
 * Click handler for the "contact dispatch" action-sheet entry: it posts a ContactDispatchClick
 * event carrying the sheet delegate to the view model.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision

internal class ContactDispatchClickAction(
    private val impl: TopNavComposeVMImpl,
    private val decision: ContactDispatchLaunchDecision,
) : () -> Unit {
    override fun invoke() {
        // The decision must be a ShowSheet; the cast throws for any other decision.
        val showSheet = decision as ContactDispatchLaunchDecision.ShowSheet
        impl.processInput(TopNavEvent.ContactDispatchClick(showSheet.sheetDelegate))
    }
}
