/*
 * Immutable input for DeviceAssignmentSheet: the sections to list, the current selection, the
 * assign button state and the callbacks. Selecting a device only reports it, so the caller
 * supplies a new spec to move the selection.
 */
package com.instacart.shopper.store_status.order_details

/**
 * selectedDevice may be null, but both callbacks always receive a non-null Device.
 */
data class DeviceAssignmentSheetSpec(
    val title: String,
    val sections: ArrayList<OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSection>,
    val selectedDevice: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device?,
    val assignButton: AssignButtonSpec,
    val onDeviceSelected: (device: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) -> Unit,
    val onDismissRequest: (() -> Unit)? = null
) {
    /**
     * isLoading shows the button's spinner and disables the button even when a device is selected.
     */
    data class AssignButtonSpec(
        val text: String,
        val isLoading: Boolean,
        val onAssign: (device: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) -> Unit
    )
}
