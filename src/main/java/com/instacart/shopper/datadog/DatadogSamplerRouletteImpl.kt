/*
 * Wraps the injected roulette client so DatadogSamplerImpl can evaluate experiments through it.
 */
package com.instacart.shopper.datadog

import com.instacart.roulette.RouletteClient
import javax.inject.Inject

class DatadogSamplerRouletteImpl @Inject constructor(
    internal val client: RouletteClient,
)
