/*
 * Clears demo mode as soon as the Omega flow moves to a target of the Final type; any other target
 * change completes at once and does nothing.
 */
package com.instacart.shopper.demo

import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

internal class DemoCompletedOmegaLifecycleObserver(
    private val demoModeApi: DemoModeApi
) : OmegaLifecycleObserver {
    override fun onTargetChange(type: OmegaState.MoveType, previousTarget: OmegaTarget, target: OmegaTarget, actions: List<OmegaAction>): Completable {
        // Only the new target's type is checked; previousTarget, the move type and the actions are
        // ignored.
        if (target.type == OmegaState.Type.Final) {
            return demoModeApi.clearDemoMode()
        }
        return CompletableEmpty.INSTANCE
    }
}
