/*
 * Holds the flag client that the tracer module's sampling uses.
 */
package com.instacart.shopper.tracing.impl

import com.instacart.roulette.RouletteClient

class TracerRouletteImpl(
  val client: RouletteClient
) : TracerRoulette
