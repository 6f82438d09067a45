/*
 * Carries a toast's text and a design-system icon that may be null.
 */
package com.instacart.shopper.store_status.order_details

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons

data class ToastMessageDto(
    val text: String,
    val idsIcon: IDSIcons?,
)
