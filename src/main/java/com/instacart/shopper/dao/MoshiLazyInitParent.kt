package com.instacart.shopper.dao

import androidx.work.impl.utils.IdGenerator

/**
 * Exposes an IdGenerator through moshiLazyInitRoulette and declares no other members.
 */
interface MoshiLazyInitParent {

  fun moshiLazyInitRoulette(): IdGenerator
}
