/*
 * Reacts to Omega target changes by checking whether the next target is of the Final type.
 * Completable.defer delays that check until the returned Completable is subscribed rather than
 * running it when onTargetChange is called. Every call yields a Completable that completes without
 * error.
 */
package com.instacart.shopper.beta_program

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import io.reactivex.rxjava3.core.Completable

class BetaBatchCompletedObserver(
    val analyticsApi: AnalyticsApi,
    val betaProgram: BetaProgramImpl,
) : OmegaLifecycleObserver {

    override fun onTargetChange(type: OmegaState.MoveType, target: OmegaTarget, nextTarget: OmegaTarget, actions: List<OmegaAction>): Completable {
        return Completable.defer {
            if (nextTarget.type == OmegaState.Type.Final) {
                betaProgram
            }
            Completable.complete()
        }
    }
}
