/*
 * Builds a leave at door result from the view model's batch id and delivery id plus the customer
 * name carried by the click.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

class OnLeaveAtDoor(
    private val vm: ActiveDeliveryVM,
) : Function<Event.LeaveAtDoorClick, Result> {
    override fun apply(data: Event.LeaveAtDoorClick): Result {
        return Result.LeaveAtDoorClick(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            customerNameWithLastInitial = data.customerNameWithLastInitial,
        )
    }
}
