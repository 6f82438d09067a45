/*
 * Holds a RouletteClient; the class declares no other members.
 */
package com.instacart.shopper.dashboard

import com.instacart.roulette.RouletteClient

class DashboardRouletteImpl(
    val client: RouletteClient
) {

}
