@file:JvmName("OrderDetailsScreenDetailsKt")

package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.rpc.RpcValidationException

import instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage

/**
 * Throws RpcValidationException when text is null or blank; whitespace-only text such as "  "
 * counts as blank.
 */
fun ToastMessage.toDto(): ToastMessageDto {
    val messageText = this.text
    if (messageText == null || messageText.isBlank()) {
        throw RpcValidationException(
            "Toast message text is required but was " + (if (messageText == null) "null" else "blank"),
            "manual_batching"
        )
    }
    return ToastMessageDto(messageText, icon?.icon)
}
