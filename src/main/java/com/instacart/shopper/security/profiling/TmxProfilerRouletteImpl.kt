/*
 * Wraps the RouletteClient that TmxDeviceProfiler uses to evaluate its platform experiment.
 */
package com.instacart.shopper.security.profiling

import com.instacart.roulette.RouletteClient

class TmxProfilerRouletteImpl(
  val client: RouletteClient
)
