/*
 * Sends a DismissDeviceAssignmentSheet event to the view model each time it is invoked.
 */
package com.instacart.shopper.store_status.order_details

class DismissSheetCallback(
        private val vm: OrderDetailsVm
) : () -> Unit {
    override fun invoke() {
        vm.processInput(OrderDetailsEvent.DismissDeviceAssignmentSheet())
    }
}
