/*
 * Records an analytics click for a chosen overflow menu item, tagged with the batch id, the
 * delivery id and the "force_mark_bags" screen name, then returns a NoOpResult.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

import io.reactivex.rxjava3.functions.Function

class OverflowMenuItemToAnalytics(
    private val vm: ForceMarkBagsVM
) : Function<Event.OverflowMenuItemSelected, Result> {

    override fun apply(t: Event.OverflowMenuItemSelected): Result {
        // Each of the three handled types makes one tracking call: Dashboard calls
        // trackShowInfoClick and BatchInfo calls trackDashboardClick. Other types track nothing.
        when (t.overFlowMenuItemType) {

            OverFlowMenuItemType.Dashboard -> {
                vm.analytics.trackShowInfoClick(vm.batchId.value, vm.deliveryId, "force_mark_bags")

            }

            OverFlowMenuItemType.HelpCenter -> {
                vm.analytics.trackHelpCenterClick(vm.batchId.value, vm.deliveryId, "force_mark_bags")
            }

            OverFlowMenuItemType.BatchInfo -> {
                vm.analytics.trackDashboardClick(vm.batchId.value, vm.deliveryId, "force_mark_bags")
            }

            else -> {

            }

        }
        return Result.NoOpResult()
    }
}
