/*
 * Holds a RouletteClient as a public property and adds no behavior.
 */
package com.instacart.shopper.order.issues

import com.instacart.roulette.RouletteClient

class OrderIssuesRouletteImpl(val client: RouletteClient) {

}
