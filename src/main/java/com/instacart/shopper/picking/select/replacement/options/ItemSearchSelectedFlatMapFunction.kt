/*
 * Given one state snapshot and a search selection, logs which kind of search item was picked and
 * returns the results stream for it. Items marked shouldScan go through the picking flow
 * repository's replacement-options flow. Other items go straight to the view model's
 * search-replacement processing. Both paths take the analytics event name and the
 * block-scanning-original flag from the same state.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ItemSearchSelectedFlatMapFunction(
    private val event: SelectReplacementOptionsEvent.ItemSearchSelected,
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsState,
        Observable<SelectReplacementOptionsResult>> {

    override fun apply(state: SelectReplacementOptionsState): Observable<SelectReplacementOptionsResult> {
        val selectedItem = event.selectedItem
        // A null selection tracks nothing and emits nothing.
        return if (selectedItem == null) {
            Observable.empty()
        } else {
            val analyticsEventName = state.analyticsData.analyticsEventName
            val shouldBlockScanningOriginalItem = state.screenConfiguration.shouldBlockScanningOriginalItem
            val trackingItem = UnfoundFlowItem(itemId = selectedItem.id, productId = selectedItem.productId)
            // Analytics are sent when apply runs, before the returned stream is subscribed.
            if (selectedItem.shouldScan) {
                vm.unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    itemId = vm.createAnalyticsIdentifier(),
                    location = analyticsEventName,
                    action = UnfoundFlowAction.SELECT_SCANNABLE_ITEM_FROM_SEARCH,
                    items = listOf(trackingItem)
                )
                // switchMap drops processing for an older flow emission as soon as a newer one
                // arrives.
                vm.pickingFlowRepo.selectReplacementOptionsFlow(vm.originalOrderItemId, vm.flowType, vm.flowSource)
                    .toObservable()
                    .switchMap(
                        ProcessSearchItemWithScanRequirementFunction(
                            vm,
                            selectedItem,
                            analyticsEventName,
                            shouldBlockScanningOriginalItem
                        )
                    )
            } else {
                vm.unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    itemId = vm.createAnalyticsIdentifier(),
                    location = analyticsEventName,
                    action = UnfoundFlowAction.SELECT_ITEM_FROM_SEARCH,
                    items = listOf(trackingItem)
                )
                vm.processSearchReplacement(selectedItem, analyticsEventName, shouldBlockScanningOriginalItem)
            }
        }
    }

}
