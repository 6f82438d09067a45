package com.instacart.shopper.whisk

import com.instacart.roulette.RouletteClient

/**
 * Keeps the client private and declares no members of its own.
 */
class WhiskRouletteImpl(private val client: RouletteClient)
