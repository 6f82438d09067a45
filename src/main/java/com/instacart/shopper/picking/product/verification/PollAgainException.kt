/*
 * An exception type with no state of its own, whose companion holds a default set of image-match
 * options with polling and duration limits.
 */
package com.instacart.shopper.picking.product.verification

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions

import java.util.concurrent.TimeUnit

internal class PollAgainException: Exception() {
  companion object {
    /**
     * In milliseconds: first delay 1000, cap 2000, feature duration 10000; with factor 2.0 a
     * single doubling of the first delay already reaches the cap.
     */
    internal val defaultConfig = PickingOptions.ItemImageMatchOptions(
        polling_config = PickingOptions.ItemImageMatchOptions.PollingConfig(
            initial_delay_ms = TimeUnit.SECONDS.toMillis(1).toInt(),
            max_delay_ms = TimeUnit.SECONDS.toMillis(2).toInt(),
            backoff_factor = 2.0,
            max_attempts = 4,
        ),
        feature_duration_ms = TimeUnit.SECONDS.toMillis(10).toInt(),
    )
  }
}
