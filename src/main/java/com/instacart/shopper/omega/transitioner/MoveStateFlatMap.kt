/*
 * Given whether the move exists, yields the pair (exists, satisfied). When the move exists,
 * satisfied is the AND of the external condition and the engine's moveSatisfied check for the
 * current screen. Otherwise the result is (false, false) and neither condition is subscribed.
 * Example: exists true, external true, state false gives (true, false).
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class MoveStateFlatMap(
  private val moveType: OmegaState.MoveType,
  private val impl: OmegaStateHelperImpl,
  private val externalCondition: Single<Boolean>
): Function<Boolean, SingleSource<Pair<Boolean, Boolean>>> {
  override fun apply(it: Boolean): SingleSource<Pair<Boolean, Boolean>> {
    return if(it) {
      val stateCondition = impl.omegaEngine.moveSatisfied(moveType, impl.screen.value())
      Single.zip(externalCondition, stateCondition, MoveStateBothTrue).map(MoveStatePairMapper(it))
    } else {
      Single.just(Pair(it, false))
    }
  }
}
