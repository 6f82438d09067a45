/*
 * Handles the no-replacement-options button. It tracks a button tap under the event's button name,
 * then returns an Effect that forwards ContinueFlow navigation.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

import io.reactivex.rxjava3.functions.Function

class NoReplacementOptionsClickedFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.NoReplacementOptionsClicked, SelectReplacementOptionsResult> {
    override fun apply(event: SelectReplacementOptionsEvent.NoReplacementOptionsClicked): SelectReplacementOptionsResult {
        vm.unfoundFlowCoreAnalytics.trackButtonTap(vm.createAnalyticsIdentifier(), event.buttonEventName)
        // The event supplies the item identifier and the screen being left, and the view model
        // supplies the flow type.
        return SelectReplacementOptionsResult.Effect(
            SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(
                NavigationEvent.ContinueFlow(
                    itemIdentifier = event.itemIdentifier,
                    flowType = vm.flowType,
                    fromScreen = event.flowScreen
                )
            )
        )
    }

}
