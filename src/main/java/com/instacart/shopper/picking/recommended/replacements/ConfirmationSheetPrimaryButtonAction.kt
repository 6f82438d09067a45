/*
 * Handles the confirmation sheet's primary button by sending ConfirmationSheetPrimaryButtonClick
 * for the screen's item. Unlike the secondary button, it passes no origin screen.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class ConfirmationSheetPrimaryButtonAction(
    private val impl: RecommendedReplacementsTransformerImpl,
    private val screenState: PickingFlowScreen.RouteScreen.RecommendedReplacements,
    private val buttonAnalyticsEventName: String?
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(
            RecommendedReplacementsEvent.ConfirmationSheetPrimaryButtonClick(
                itemIdentifier = screenState.itemIdentifier,
                eventData = buttonAnalyticsEventName?.let {
                    ButtonEventData.SheetButtonEventData(
                        buttonEventName = it,
                        isPrimary = true
                    )
                }
            )
        )
    }
}
