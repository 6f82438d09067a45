package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaEngineException
import com.instacart.shopper.omega.OmegaState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.core.Single

/**
 * Vends the helper's Omega state stream, filtered and flat-mapped for a move of [type].
 *
 * Fails with [OmegaEngineException] if no [OmegaState.Screen] was provided.
 */
class ScreenMoveSupplier(
  private val type: OmegaState.MoveType,
  private val impl: OmegaStateHelperImpl,
  private val just: Single<Boolean>
) : Supplier<Observable<OmegaMoveState>> {
  /**
   * This is checked on every get(), so a screen provided later is picked up.
   */
  override fun get(): Observable<OmegaMoveState> {
    if (impl.screen.isEmpty()) {
      val message = "moveState is not available unless you provide a OmegaState.Screen"
      return Observable.error(OmegaEngineException(message))
    }

    // Only states passing MoveStateScreenPredicate reach MoveStateMapper, and results from overlapping
    // singles may arrive out of order.
    return impl.omegaStateStream
      .filter(MoveStateScreenPredicate(impl))
      .flatMapSingle(MoveStateMapper(type, impl, just))
  }
}
