package com.instacart.shopper.mvi.logging

import com.instacart.roulette.RouletteClient

/**
 * Holds the [RouletteClient] used to evaluate the MVI logging toggles.
 */
public class MviLoggingRouletteImpl constructor(
  public val client: RouletteClient
)
