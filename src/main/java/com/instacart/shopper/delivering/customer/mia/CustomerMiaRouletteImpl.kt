/*
 * Holds a RouletteClient in a public property and adds no behavior.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.roulette.RouletteClient

class CustomerMiaRouletteImpl(val client: RouletteClient)
