package com.instacart.shopper.receipt_check

import com.instacart.roulette.RouletteClient

/**
 * Exposes the client that evaluates the receipt check screens' experiments.
 */
class ReceiptCheckRouletteImpl(
  val client: RouletteClient
)
