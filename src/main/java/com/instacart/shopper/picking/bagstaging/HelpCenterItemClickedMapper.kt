package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.state.OmegaStateStageGroceries
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps one help-center item click to a Result, using the view state passed in.
 */
class HelpCenterItemClickedMapper(
    private val vm: BagStagingVM,
    private val clicked: Event.HelpCenterItemClicked
) : Function<ViewState, Observable<out Result>> {

    override fun apply(state: ViewState): Observable<out Result> {
        val dataForDelivery = state.dataForDelivery

        // Without delivery data, the item's route opens directly and no analytics event is
        // tracked.
        if (dataForDelivery == null) {
            return Observable.just(Result.OpenRoute(clicked.route))
        }

        vm.analytics.analyticsApi.track(
            AnalyticsEvent(
                "batch.picking.bag_staging.printer_issue_selector_item_tapped",
                properties = mapOf(
                    "batch_id" to vm.batchId,
                    "order_delivery_id" to vm.deliveryId,
                    "warehouse_id" to dataForDelivery.warehouseLocation?.warehouseId,
                    "warehouse_location_id" to dataForDelivery.warehouseLocation?.id,
                    "printer_issue_name" to clicked.issueTrackingName.paramName
                )
            )
        )

        // With the warehouse-location fallback disabled, only omega meta tags the metric. Empty
        // or failing meta still opens the route, so the click always gets an answer.
        return if (vm.clientMonitoringRoulette.isWarehouseLocationFallbackDisabled()) {
            vm.omega.meta<OmegaStateStageGroceries.MetaStageGroceries>()
                .take(1)
                .flatMap(HelpCenterRenderSuccessMetricFunction(vm, clicked))
                .defaultIfEmpty(Result.OpenRoute(clicked.route))
                .onErrorReturn(HelpCenterErrorToOpenRouteFunction(clicked))
        } else {
            // The warehouse ids come from meta first and from the delivery otherwise. The metric
            // is counted with them and the route opens; an error still opens the route.
            vm.omega.meta<OmegaStateStageGroceries.MetaStageGroceries>()
                .take(1)
                .map(HelpCenterWarehouseIdPairFunction)
                // Without omega meta, use the delivery's own warehouse location
                .defaultIfEmpty(
                    Pair(
                        dataForDelivery.warehouseLocation?.warehouseId,
                        dataForDelivery.warehouseLocation?.id
                    )
                )
                .flatMap(HelpCenterPairMetricFunction(vm, clicked))
                .onErrorReturn(HelpCenterPairErrorToOpenRouteFunction(clicked))
        }
    }
}
