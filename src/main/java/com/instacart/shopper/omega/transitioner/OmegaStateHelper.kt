package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlin.reflect.KClass

/**
 * ViewModel contract for reading and moving between Omega states; Factory builds the concrete
 * helper for one batch.
 */
abstract class OmegaStateHelper(): ViewModel() {
    abstract fun _bindActivity(activity: ComponentActivity)
    abstract val _config: OmegaStateTransitionerConfig

    abstract fun stateRpcData(clazz: KClass<*>, isCacheNetworkCall: Boolean): Observable<*>
    /**
     * By default actioningEvent is Single.just(true), which emits at once.
     */
    abstract fun moveState(moveType: OmegaState.MoveType, actioningEvent: Single<*> = Single.just(true)): Observable<*>
    abstract fun move(moveType: OmegaState.MoveType, moveArguments: OmegaConditionChecker.MoveArguments? = null, logAction: Completable? = null): Completable
    abstract fun meta(clazz: KClass<*>): Observable<*>

    interface Factory {
        fun create(batchState: ISOptional, batchId: BatchId, config: OmegaStateTransitionerConfig): OmegaStateHelperImpl
    }
}
