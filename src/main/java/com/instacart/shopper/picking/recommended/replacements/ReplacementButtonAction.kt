/*
 * Handles a footer button tap by either showing a confirmation sheet or continuing the flow
 * directly, depending on whether the flow supplied a sheet.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class ReplacementButtonAction(
    private val confirmationSheet: ConfirmationSheet?,
    private val eventsConsumer: (RecommendedReplacementsEvent) -> Unit,
    private val itemIdentifier: ItemIdentifier,
    private val fromScreen: PickingFlowScreen.RouteScreen.RecommendedReplacements,
    private val button: Button
) : () -> Unit {
    override fun invoke() {
        // When a sheet is present, only ShowConfirmationSheet is sent. The early return stops
        // ContinueFlow from also firing, so continuing is left to the sheet's own buttons.
        if (confirmationSheet != null) {
            eventsConsumer(
                RecommendedReplacementsEvent.ShowConfirmationSheet(
                    itemIdentifier = itemIdentifier,
                    fromScreen = fromScreen,
                    confirmationSheet = confirmationSheet
                )
            )
            return
        }
        // Without a sheet, the flow continues at once, tagged with the footer button's analytics
        // event name.
        eventsConsumer(
            RecommendedReplacementsEvent.ContinueFlow(
                itemIdentifier = itemIdentifier,
                fromScreen = fromScreen,
                eventData = ButtonEventData.FooterButtonEventData(button.analyticsEventName)
            )
        )
    }
}
