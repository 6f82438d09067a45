package com.instacart.shopper.batch_nudge

import com.instacart.roulette.RouletteClient

/**
 * The roulette client that decides whether nudges are blocked for runner batches.
 */
class BlockNudgeForRunnerRouletteImpl(val client: RouletteClient)
