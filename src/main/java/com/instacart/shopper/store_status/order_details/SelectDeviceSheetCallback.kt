/*
 * Sends a SelectDevice event carrying the chosen device to the view model, whereas the assign
 * callback sends an assignment event.
 */
package com.instacart.shopper.store_status.order_details

class SelectDeviceSheetCallback(
        private val vm: OrderDetailsVm
) : (OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) -> Unit {
    override fun invoke(t: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) {
        vm.processInput(OrderDetailsEvent.SelectDevice(t))
    }
}
