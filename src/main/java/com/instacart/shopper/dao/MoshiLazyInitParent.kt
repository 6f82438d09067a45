package com.instacart.shopper.dao

import com.instacart.roulette.RouletteClient

/**
 * Exposes the RouletteClient through moshiLazyInitRoulette and declares no other members.
 */
interface MoshiLazyInitParent {

  fun moshiLazyInitRoulette(): RouletteClient
}
