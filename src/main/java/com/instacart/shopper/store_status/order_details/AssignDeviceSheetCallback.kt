/*
 * Turns a chosen device into an AssignDeviceEvent, with its second argument set to false, and
 * passes it to the view model's input.
 */
package com.instacart.shopper.store_status.order_details

class AssignDeviceSheetCallback(
        private val vm: OrderDetailsVm
) : (OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) -> Unit {
    override fun invoke(t: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) {
        vm.processInput(OrderDetailsEvent.AssignDeviceEvent(t, false))
    }
}
