/*
 * Holds a RouletteClient as a public property and defines no behavior of its own.
 */
package com.instacart.shopper.security.device_verification.play_integrity

import com.instacart.roulette.RouletteClient

class PlayIntegrityRouletteImpl(
  val client: RouletteClient,
)
