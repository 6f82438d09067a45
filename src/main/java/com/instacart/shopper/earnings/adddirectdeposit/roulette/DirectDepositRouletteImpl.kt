/*
 * Holds a RouletteClient in a public read-only property and adds no behavior.
 */
package com.instacart.shopper.earnings.adddirectdeposit.roulette

import com.instacart.roulette.RouletteClient

class DirectDepositRouletteImpl(
    val client: RouletteClient
)
