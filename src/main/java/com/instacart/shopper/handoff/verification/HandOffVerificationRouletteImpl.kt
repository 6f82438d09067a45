package com.instacart.shopper.handoff.verification

import com.instacart.roulette.RouletteClient

/**
 * Exposes the given RouletteClient as a public property and declares nothing else.
 */
class HandOffVerificationRouletteImpl(val client: RouletteClient)
