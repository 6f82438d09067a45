package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity

import com.instacart.shopper.omega.OmegaState

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

import kotlin.Unit

/**
 * For a [PREV][OmegaState.MoveType.PREV] move, asks the engine whether the move is satisfied for the
 * current screen and maps the result. Any other move emits [Unit] right away.
 */
class MoveSatisfiedSupplier(
  private val type: OmegaState.MoveType?,
  private val impl: OmegaStateHelperImpl,
  private val activity: ComponentActivity
) : Supplier<Maybe<Unit>> {
  /**
   * Only PREV consults the engine. If OmegaMoveInternalFlow yields an empty Maybe, the rest of the
   * move chain is skipped and it completes without running.
   */
  override fun get(): Maybe<Unit> {
    return if (type == OmegaState.MoveType.PREV) {
      val just = if (type == null) {
        Single.just(true)
      } else {
        impl.omegaEngine.moveSatisfied(type, impl.screen.value())
      }

      just.flatMapMaybe(OmegaMoveInternalFlow(impl, activity))
    } else Maybe.just(Unit)
  }
}
