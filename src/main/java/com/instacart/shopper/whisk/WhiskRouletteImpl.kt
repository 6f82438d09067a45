package com.instacart.shopper.whisk

import com.instacart.roulette.RouletteClient

/**
 * Holds the client, which the eligibility checker evaluates; declares no members of its own.
 */
class WhiskRouletteImpl(internal val client: RouletteClient)
