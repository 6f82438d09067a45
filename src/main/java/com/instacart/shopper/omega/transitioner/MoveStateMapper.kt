/*
 * Turns a target into an OmegaMoveState for one move type by chaining moveExists, the combined
 * check in MoveStateFlatMap, and MoveStateResultMapper. The incoming target is not read; the
 * screen comes from the helper.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class MoveStateMapper(
  private val moveType: OmegaState.MoveType,
  private val impl: OmegaStateHelperImpl,
  private val externalCondition: Single<Boolean>
): Function<OmegaTarget, Single<OmegaMoveState>> {
  override fun apply(t: OmegaTarget): Single<OmegaMoveState> {
    return impl.omegaEngine.moveExists(moveType)
      .flatMap(MoveStateFlatMap(moveType, impl, externalCondition))
      .map(MoveStateResultMapper(moveType))
  }
}
