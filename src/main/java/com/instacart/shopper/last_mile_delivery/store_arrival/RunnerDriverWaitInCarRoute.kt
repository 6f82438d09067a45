/*
 * Route to the runner-driver wait-in-car screen, with the batch id passed as a string `batch_id`
 * query parameter.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.navigation.Route

data class RunnerDriverWaitInCarRoute(val batchId: Long) : Route(
    path = "last_mile_delivery",
    subPath = "runner_driver_wait_in_car",
    queryParams = listOf("batch_id" to batchId.toString())
)
