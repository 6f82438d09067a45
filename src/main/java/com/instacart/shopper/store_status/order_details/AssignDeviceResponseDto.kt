/*
 * Holds a device assignment result plus an optional success toast, failure toast and warning
 * sheet.
 */
package com.instacart.shopper.store_status.order_details

data class AssignDeviceResponseDto(
    val result: DeviceAssignmentResult,
    val successToastMessage: ToastMessageDto?,
    val failureToastMessage: ToastMessageDto?,
    val warningSheet: DeviceAssignmentWarningSheetDto?,
)
