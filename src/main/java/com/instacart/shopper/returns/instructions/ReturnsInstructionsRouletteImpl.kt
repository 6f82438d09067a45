package com.instacart.shopper.returns.instructions

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class ReturnsInstructionsRouletteImpl(
  private val client: RouletteClient
) {
  /**
   * Return whether the server provides the returns instructions.
   */
  fun serverProvidesInstructions(): Boolean {
    // The toggle yields a Boolean; each call asks the client again, with
    // nothing cached here.
    val toggle = FeatureToggle("mp_shopper_delivery_use_server_driven_instructions")
    return client.evaluate(toggle)
  }
}
