/*
 * Handles a tap on a carousel item in the replacement-options screen. It first logs a
 * carousel-selection analytics action for the tapped item. It then wraps that item in
 * SelectedItemData and returns it as an Effect that forwards an ItemSelected navigation event.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.SelectedItemData
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction

import io.reactivex.rxjava3.functions.Function

class CarouselItemClickedFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.CarouselItemClicked, SelectReplacementOptionsResult> {

    override fun apply(event: SelectReplacementOptionsEvent.CarouselItemClicked): SelectReplacementOptionsResult {
        // Built from the view model's current batch id value, delivery id and original order item
        // id, so it names the original item rather than the tapped one.
        val itemIdentifier = ItemIdentifier(vm.batchIdObj.value, vm.deliveryId, vm.originalOrderItemId)
        val unfoundFlowItemIdentifier = vm.createAnalyticsIdentifier()
        vm.unfoundFlowCoreAnalytics.analyticsApi.trackUnfoundFlowAction(
            itemId = unfoundFlowItemIdentifier,
            location = event.flowEventName,
            action = UnfoundFlowAction.SELECT_CAROUSEL_ITEM,
            items = listOf(UnfoundFlowItem(itemId = event.item.id, productId = event.item.productId))
        )

        // The selection source is fixed to REPLACEMENT_VIEW, and the fifth argument is passed as
        // null.
        val itemData = SelectedItemData(
            event.item,
            SelectedItemData.SelectionSource.REPLACEMENT_VIEW,
            itemIdentifier,
            event.statusBadge,
            null,
            vm.flowType
        )
        // No state change is produced; the result only forwards navigation.
        return SelectReplacementOptionsResult.Effect(
            SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(NavigationEvent.ItemSelected(itemData))
        )
    }

}
