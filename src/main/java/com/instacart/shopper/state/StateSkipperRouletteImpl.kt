/*
 * Holds a RouletteClient so that skippers can evaluate feature toggles through it.
 */
package com.instacart.shopper.state

import com.instacart.roulette.RouletteClient

class StateSkipperRouletteImpl(val client: RouletteClient)
