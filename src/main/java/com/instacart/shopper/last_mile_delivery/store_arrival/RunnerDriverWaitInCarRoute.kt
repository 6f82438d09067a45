package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.navigation.Route

/**
 * Same module and "batch_id" key as the notify-store route; only the destination differs.
 */
data class RunnerDriverWaitInCarRoute(val batchId: Long) : Route(
    module = "last_mile_delivery",
    destination = "runner_driver_wait_in_car",
    route = mapOf("batch_id" to batchId.toString())
)
