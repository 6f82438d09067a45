/*
 * Holds a RouletteClient for the delivery scan screen and declares no methods of its own.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.roulette.RouletteClient

class DeliveryScanRouletteImpl(
    val client: RouletteClient
)
