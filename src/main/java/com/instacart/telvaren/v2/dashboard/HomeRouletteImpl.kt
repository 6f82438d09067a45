/*
 * Holds a RouletteClient in a public property and adds nothing else.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.roulette.RouletteClient

class HomeRouletteImpl(val client: RouletteClient)
