/*
 * Lists whether the cancel-order button is hidden, blocked or able to cancel.
 */
package com.instacart.shopper.store_status.order_details

enum class CancelOrderButtonState {
    NOT_DISPLAYED,
    CANNOT_CANCEL,
    CAN_CANCEL
}
