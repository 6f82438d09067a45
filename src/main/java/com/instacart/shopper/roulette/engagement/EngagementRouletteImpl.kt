package com.instacart.shopper.roulette.engagement

import com.instacart.roulette.RouletteClient

/**
 * Only holds the client; no toggles are evaluated in this class.
 */
class EngagementRouletteImpl(val client: RouletteClient)
