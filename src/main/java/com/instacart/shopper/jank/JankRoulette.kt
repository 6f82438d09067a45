/*
 * Pairs the engagement roulette with a uniform random draw in [0, 1), used for sampling.
 */
package com.instacart.shopper.jank

import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import kotlin.random.Random

class JankRoulette(
  val roulette: EngagementRouletteImpl
) {

  val nextFloat: () -> Float = { Random.nextFloat() }
}
