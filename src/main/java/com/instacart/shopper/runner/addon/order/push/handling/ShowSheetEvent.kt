/*
 * Event asking for a sheet for one batch and its deliveries.
 */
package com.instacart.shopper.runner.addon.order.push.handling

data class ShowSheetEvent(
    val batchId: Long,
    val deliveryIds: java.util.ArrayList<*>,
)
