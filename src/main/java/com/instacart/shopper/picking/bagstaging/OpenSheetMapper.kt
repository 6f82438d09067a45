/*
 * On an open-bottom-sheet event, first records an analytics event tagged with the batch and
 * delivery ids, then reads the view state to build the route for the sheet.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.analytics.AnalyticsEvent

internal class OpenSheetMapper(private val vm: BagStagingVM) :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as Event.OpenBottomSheet).let {
        vm.analytics.analyticsApi.track(
            AnalyticsEvent(
                "batch.picking.bag_staging.detail_sheet_shown",
                properties = mapOf(
                    "batch_id" to vm.batchId,
                    "order_delivery_id" to vm.deliveryId,
                )
            )
        )
        // take(1) uses only the first emitted view state, so this emits at most one route and then
        // completes instead of following later state updates.
        vm.viewState
            .take(1)
            .flatMap(DataForDeliveryMapper())
            .map(OpenSheetRouteMapper(vm, it))
    }
}
