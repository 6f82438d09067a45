/*
 * Wraps a roulette client and adds no behavior of its own.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.roulette.RouletteClient

class DynamicSelfieCheckRouletteImpl(
    val client: RouletteClient,
)
