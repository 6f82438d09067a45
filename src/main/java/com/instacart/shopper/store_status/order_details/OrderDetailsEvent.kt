/*
 * Models the inputs the order details flow reacts to: loading, user taps, activity resume and the
 * manual batching device assignment steps.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.mvi.MviEvent

sealed class OrderDetailsEvent : MviEvent() {
    /**
     * isRefreshing defaults to false, so LoadEvent() with no argument sends false.
     */
    data class LoadEvent(val isRefreshing: Boolean = false) : OrderDetailsEvent()

    class BackClickEvent : OrderDetailsEvent()
    class CallCustomerEvent : OrderDetailsEvent()
    class ManualHandoffEvent : OrderDetailsEvent()
    class CancelOrderEvent : OrderDetailsEvent()
    /**
     * Carries the whole NavigationData, whose fields all have defaults.
     */
    data class EditBagsEvent(val navigationData: NavigationData) : OrderDetailsEvent()
    class ActivityResumedEvent : OrderDetailsEvent()

    // Manual Batching Device Assignment Events
    data class ShowSheet(val sheetData: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSelectionSheetModel) : OrderDetailsEvent()
    data class SelectDevice(val device: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device) : OrderDetailsEvent()
    /**
     * Pairs the chosen device with a flag for replacing an existing order.
     */
    data class AssignDeviceEvent(val device: OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device,
                                 val replaceExistingOrder: Boolean) : OrderDetailsEvent()
    /**
     * Each sheet has its own dismiss event, one for device selection and one for the replacement
     * warning.
     */
    class DismissDeviceAssignmentSheet : OrderDetailsEvent()
    class DismissReplacementWarningSheet : OrderDetailsEvent()
}
