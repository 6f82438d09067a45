package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Function

internal class MoveStatePairMapper(
  private val moveExists: Boolean
): Function<Boolean, Pair<Boolean, Boolean>> {
  /**
   * Always (moveExists, t), with the fixed flag first.
   */
  override fun apply(t: Boolean): Pair<Boolean, Boolean> {
    return Pair(moveExists, t)
  }
}
