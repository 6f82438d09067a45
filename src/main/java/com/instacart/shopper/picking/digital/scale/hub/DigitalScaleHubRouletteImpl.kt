/*
 * Holds a RouletteClient given at construction as a public property.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.roulette.RouletteClient

class DigitalScaleHubRouletteImpl(
    val client: RouletteClient
)
