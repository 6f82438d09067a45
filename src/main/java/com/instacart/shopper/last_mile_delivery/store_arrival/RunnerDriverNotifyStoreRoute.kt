/*
 * Route to the runner-driver notify-store screen, with the batch id passed as a string `batch_id`
 * query parameter.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.navigation.Route

data class RunnerDriverNotifyStoreRoute(val batchId: Long) : Route(
    path = "last_mile_delivery",
    subPath = "runner_driver_notify_store",
    queryParams = listOf("batch_id" to batchId.toString())
)
