/*
 * Wraps a Roulette client for delivery experiment checks.
 */
package com.instacart.shopper.delivering.util

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.RouletteClient
import com.instacart.roulette.newExperiment

internal class DeliveryRouletteImpl(
  val client: RouletteClient
) {
  public fun canBlockSubsequentScan(): Boolean {
    val experiment: FeatureExperiment<String> = newExperiment(
      name = "mp_shopper_delivery_block_subsequent_underage_scan"
    )
    // Any variant other than CONTROL enables blocking, and the experiment is evaluated afresh on
    // each call.
    return client.evaluate(experiment) != "CONTROL"
  }
}
