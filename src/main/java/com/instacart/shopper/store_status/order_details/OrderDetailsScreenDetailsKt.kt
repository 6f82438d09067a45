/*
 * Converts order status RPC messages into the app's own DTOs and fails fast on any toast message
 * without text. The response converter maps the assignment enum one to one and converts each toast
 * through the toast converter. It copies the warning sheet fields unchanged, and an absent toast
 * or sheet stays null.
 */
@file:JvmName("OrderDetailsScreenDetailsKt")

package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.rpc.RpcValidationException

import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignmentResult
import instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage

fun ToastMessage.toDto(): ToastMessageDto {
    val messageText = this.text
    // Blank covers empty and whitespace-only text such as "  ". The message says which case
    // failed, and "manual_batching" is passed as the second argument.
    if (messageText == null || messageText.isBlank()) {
        throw RpcValidationException(
            "Toast message text is required but was " + (if (messageText == null) "null" else "blank"),
            "manual_batching"
        )
    }
    // A missing icon wrapper gives a null icon rather than an error.
    return ToastMessageDto(messageText, icon?.icon)
}

/**
 * Throws RpcValidationException, like [ToastMessage.toDto], when a toast message it carries has no
 * text.
 */
fun AssignDeviceResponse.toDto(): AssignDeviceResponseDto = AssignDeviceResponseDto(
    result = when (result) {
        AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN -> DeviceAssignmentResult.UNKNOWN
        AssignmentResult.ASSIGNMENT_RESULT_SUCCESS -> DeviceAssignmentResult.SUCCESS
        AssignmentResult.ASSIGNMENT_RESULT_REQUIRES_REPLACEMENT_WARNING -> DeviceAssignmentResult.REQUIRES_REPLACEMENT_WARNING
        AssignmentResult.ASSIGNMENT_RESULT_ERROR -> DeviceAssignmentResult.ERROR
    },
    successToastMessage = success_toast_message?.toDto(),
    failureToastMessage = failure_toast_message?.toDto(),
    warningSheet = warning_sheet?.let {
        // Unlike the toast texts, the sheet's texts are copied without any null or blank check.
        DeviceAssignmentWarningSheetDto(
            title = it.title,
            subtitle = it.subtitle,
            secondaryButtonText = it.secondary_button_text,
            primaryButtonText = it.primary_button_text,
        )
    },
)
