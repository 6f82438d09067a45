/*
 * Route to one batch's driver handoff screen.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.shopper.navigation.Route

/**
 * Batch 42 gives the subPath driver_handoff/42.
 */
data class DriverHandoffRoute(val batchId: Long) : Route(
    path = "batches",
    subPath = "driver_handoff/$batchId"
)
