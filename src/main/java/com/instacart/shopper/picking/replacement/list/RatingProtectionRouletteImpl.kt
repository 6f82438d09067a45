package com.instacart.shopper.picking.replacement.list

import com.instacart.roulette.RouletteClient

/**
 * Holds the roulette client that the replacement list and item details read the rating
 * protection experiment from.
 */
class RatingProtectionRouletteImpl(val client: RouletteClient)
