/*
 * Performs the move through the engine for the helper's current screen and hides loading on a
 * matching result. It then turns the returned target into a Completable that fails when the target
 * carries an error.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class MoveInternalOmegaFlatMap(
  private val impl: OmegaStateHelperImpl,
  private val moveType: OmegaState.MoveType,
  private val moveArgs: OmegaConditionChecker.MoveArguments?
): Function<OmegaTarget, CompletableSource> {
  /**
   * The incoming target t is not read; the screen is taken from impl.screen at the moment apply
   * runs.
   */
  override fun apply(t: OmegaTarget): CompletableSource {
    val moveResult = impl.omegaEngine.move(moveType, impl.screen.value(), moveArguments = moveArgs)
      .doOnSuccess(MoveInternalOmegaConsumer(impl))
    return moveResult.flatMapCompletable(MoveInternalOmegaErrorMapper(impl))
  }
}
