/*
 * Wraps a RouletteClient, exposed as the public client property.
 */
package com.instacart.shopper.shopping.list

import com.instacart.roulette.RouletteClient

class BatchValidationLoggingRouletteImpl(
    val client: RouletteClient
) {
}
