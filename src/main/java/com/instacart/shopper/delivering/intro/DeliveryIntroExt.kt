/*
 * Turns a delivery-list filter status from the RPC into the matching delivery progress status.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterStatus

fun FilterStatus.toDeliveryProgressStatus(): Status? {
    return when (this) {
        FilterStatus.FILTER_STATUS_PENDING -> Status.Pending
        FilterStatus.FILTER_STATUS_IN_PROGRESS -> Status.InProgress
        FilterStatus.FILTER_STATUS_DELIVERED -> Status.Delivered
        FilterStatus.FILTER_STATUS_REATTEMPT -> Status.ReAttempt
        // The unknown status has no progress equivalent, so callers receive null and must handle
        // that case themselves.
        FilterStatus.FILTER_STATUS_UNKNOWN -> null
    }
}
