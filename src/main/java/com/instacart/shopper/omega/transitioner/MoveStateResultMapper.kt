/*
 * Packs the pair into an OmegaMoveState for the fixed move type, reading first as moveExists and
 * second as moveSatisfied, the order MoveStatePairMapper produces.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.functions.Function

internal class MoveStateResultMapper(
  private val moveType: OmegaState.MoveType
): Function<Pair<Boolean, Boolean>, OmegaMoveState> {
  override fun apply(t: Pair<Boolean, Boolean>): OmegaMoveState {
    return OmegaMoveState(
      moveType = moveType,
      moveExists = t.first,
      moveSatisfied = t.second
    )
  }
}
