/*
 * Contract for an engine that loads, reads, observes and moves between Omega states, with results
 * delivered as RxJava Single, Observable or Completable streams.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.condition.OmegaConditionChecker

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface OmegaEngine {
    fun reload(userId: String, machineId: String?): Single<OmegaSnapshot>
    fun currentState(machineId: String): Single<OmegaSnapshot>
    fun currentState(): Single<OmegaSnapshot>
    fun observeState(machineId: String): Observable<OmegaSnapshot>
    fun move(
        type: MoveType,
        screen: Screen,
        isRealTransition: Boolean = true,
        moveArguments: OmegaConditionChecker.MoveArguments? = null
    ): Single<OmegaTarget>

    /**
     * Calls move with its defaults (isRealTransition true, no move arguments) and maps the target
     * to true when its error is null; a failed move Single still fails instead of becoming false.
     */
    fun moveSatisfied(type: MoveType, screen: Screen): Single<Boolean> {
        return move(type, screen).map {
            null == it.error
        }
    }

    fun moveExists(type: MoveType): Single<Boolean>
    fun clear(): Completable
}
