/*
 * Holds a RouletteClient and adds no behaviour of its own.
 */
package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient

class PlatformRouletteImpl(val client: RouletteClient)
