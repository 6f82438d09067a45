/*
 * Maps a Unit trigger to the engine's current state for machineId, keeping only its target;
 * currentState is called afresh on each apply.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class MoveStateAfterMovedMapper(
  private val impl: OmegaStateHelperImpl,
  private val machineId: String
): Function<Unit, Single<OmegaTarget>> {
  override fun apply(t: Unit): Single<OmegaTarget> {
    return impl.omegaEngine.currentState(machineId).map { it.target }
  }
}
