/*
 * Handles the done-scanning button. It records a button tap for the view model's analytics
 * identifier under the event's button name, then returns an Effect that forwards
 * ReplacementOptionsSelectionDone navigation.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

import io.reactivex.rxjava3.functions.Function

class DoneScanningButtonClickedFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.DoneScanningButtonClicked, SelectReplacementOptionsResult> {

    override fun apply(event: SelectReplacementOptionsEvent.DoneScanningButtonClicked): SelectReplacementOptionsResult {
        vm.unfoundFlowCoreAnalytics.trackButtonTap(vm.createAnalyticsIdentifier(), event.buttonEventName)
        // The item identifier and compliance-check loading content come from the event, while the
        // flow type comes from the view model.
        return SelectReplacementOptionsResult.Effect(
            SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(
                NavigationEvent.ReplacementOptionsSelectionDone(
                    itemIdentifier = event.itemIdentifier,
                    flowType = vm.flowType,
                    complianceCheckLoadingContent = event.complianceCheckLoadingContent
                )
            )
        )
    }
}
