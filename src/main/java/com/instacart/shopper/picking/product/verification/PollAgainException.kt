package com.instacart.shopper.picking.product.verification

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions

import java.util.concurrent.TimeUnit

internal class PollAgainException: Exception() {
  companion object {
    /**
     * Fallback polling. If each delay grows by the multiplier, waits run 1s, then 2s, then stay at
     * the 2s cap, for at most 4 attempts within 10s in total.
     */
    internal val defaultConfig = PickingOptions.ItemImageMatchOptions(
        polling = PickingOptions.ItemImageMatchOptions.PollingConfig(
            initialDelayMs = TimeUnit.SECONDS.toMillis(1).toInt(),
            maxDelayMs = TimeUnit.SECONDS.toMillis(2).toInt(),
            multiplier = 2.0,
            maxAttempts = 4,
        ),
        totalTimePollingMs = TimeUnit.SECONDS.toMillis(10).toInt(),
    )
  }
}
