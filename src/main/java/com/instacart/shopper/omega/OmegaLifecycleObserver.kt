/*
 * Called when a move changes the target; implementations return their reaction to both targets and
 * the actions as a Completable.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.action.OmegaAction
import io.reactivex.rxjava3.core.Completable

interface OmegaLifecycleObserver {
    fun onTargetChange(
        command: OmegaState.MoveType,
        previousTarget: OmegaTarget,
        newTarget: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable
}
