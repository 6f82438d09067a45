/*
 * Outcomes that bag scan intro events are turned into. ScreenLoad carries the loaded data, whether
 * Next is enabled and the toolbar state. Next and StartScanning carry the route to open.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.RunnerToolbarViewState

sealed class Result : MviResult() {
    class ScreenLoad(
        val data: BagScanIntroData,
        val enableNext: Boolean,
        val runnerToolbarViewState: RunnerToolbarViewState,
    ) : Result()

    class Back : Result()

    class Next(val route: Route) : Result()

    class ShowSplash : Result()

    class StartScanning(val route: Route) : Result()

    /**
     * Carries the updated set of actioned last-mile deliveries, along with the recomputed Next
     * flag and selected delivery.
     */
    class LmdBagsReceived(
        val lastMileDeliveriesActioned: Set<Long>,
        val enableNext: Boolean,
        val selectedDeliveryId: Long?,
    ) : Result()

    class NoOpResult : Result()
}
