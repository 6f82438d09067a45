/*
 * Wraps a RouletteClient through which the orientation view model evaluates feature toggles.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.roulette.RouletteClient

class OrientationRouletteImpl(
    val client: RouletteClient
)
