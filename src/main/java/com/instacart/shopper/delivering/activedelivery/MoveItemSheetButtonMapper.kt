/*
 * Handles a tap on the move-item sheet's button. It records a move_items.continue_tapped scan
 * event, then navigates to the gather-bags route for the current batch and delivery.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.gather.bags.GatherBagsRoute
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import io.reactivex.rxjava3.functions.Function

class MoveItemSheetButtonMapper(
    private val vm: ActiveDeliveryVM
) : Function<Event, Result> {

    override fun apply(t: Event): Result {
        t as Event.MoveItemSheetButtonClicked
        // Tracking runs inside apply, so each tap that is mapped records exactly one event.
        vm.analyticsApi.trackDeliveryScanEvent(
            "move_items.continue_tapped",
            vm.batchId.value,
            vm.deliveryId,
            null
        )
        return Result.Navigate(
            route = GatherBagsRoute(
                batchId = vm.batchId.value,
                deliveryId = vm.deliveryId
            )
        )
    }
}
