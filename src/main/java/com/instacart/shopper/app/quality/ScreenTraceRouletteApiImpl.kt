/*
 * Holds the roulette client that the gated trace composition uses to evaluate its experiment.
 */
package com.instacart.shopper.app.quality

import com.instacart.roulette.RouletteClient

class ScreenTraceRouletteApiImpl(
    internal val client: RouletteClient
)
