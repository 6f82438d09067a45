/*
 * Handles the confirmation sheet's secondary button by sending ContinueFlow with the screen's item
 * identifier and the screen itself as the origin.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen

internal class ConfirmationSheetContinueAction(
    private val impl: RecommendedReplacementsTransformerImpl,
    private val screenState: PickingFlowScreen.RouteScreen.RecommendedReplacements,
    private val buttonAnalyticsEventName: String?
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(
            RecommendedReplacementsEvent.ContinueFlow(
                itemIdentifier = screenState.itemIdentifier,
                fromScreen = screenState,
                eventData = buttonAnalyticsEventName?.let {
                    ButtonEventData.SheetButtonEventData(
                        buttonEventName = it,
                        isPrimary = false
                    )
                }
            )
        )
    }
}
