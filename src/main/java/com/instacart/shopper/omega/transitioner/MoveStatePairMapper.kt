package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Function

internal class MoveStatePairMapper(
  private val me: Boolean
): Function<Boolean, Pair<Boolean, Boolean>> {
  /**
   * Always (me, t), with the fixed flag first.
   */
  override fun apply(t: Boolean): Pair<Boolean, Boolean> {
    return Pair(me, t)
  }
}
