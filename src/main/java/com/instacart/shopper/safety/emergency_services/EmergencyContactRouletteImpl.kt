/*
 * Wraps a RouletteClient and exposes it publicly for feature-toggle evaluation.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.roulette.RouletteClient

class EmergencyContactRouletteImpl(
    val client: RouletteClient
)
