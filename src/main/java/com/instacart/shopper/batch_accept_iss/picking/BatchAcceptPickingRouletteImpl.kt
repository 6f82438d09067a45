package com.instacart.shopper.batch_accept_iss.picking

/**
 * The picking screen's roulette, built like the runner's: the client is exposed as a plain Java
 * field without a getter and accepts any type.
 */
class BatchAcceptPickingRouletteImpl(
    @JvmField val client: Any
)
