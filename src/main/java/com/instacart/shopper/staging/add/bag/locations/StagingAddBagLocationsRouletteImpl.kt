/*
 * Wraps a RouletteClient exposed as a public property, with no other members.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.roulette.RouletteClient

class StagingAddBagLocationsRouletteImpl(val client: RouletteClient)
