/*
 * Declares the abstract ViewModel contract for a screen helper. The helper binds to an activity,
 * exposes a config, and gives reactive access to state RPC data, metadata and state moves.
 * Instances come from the nested `Factory`, which takes the optional screen, a batch id and a
 * config.
 */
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

abstract class OmegaStateHelper(): ViewModel() {
    abstract fun _bindActivity(activity: ComponentActivity)
    abstract val _config: OmegaStateTransitionerConfig

    abstract fun <T : Any> stateRpcData(clazz: KClass<T>, isCacheNetworkCall: Boolean): Observable<T>
    /**
     * This reified shortcut always passes false for `isCacheNetworkCall`.
     */
    inline fun <reified T : Any> stateRpcData(): Observable<T> = stateRpcData(T::class, false)
    /**
     * By default `actioningEvent` is a `Single` that emits true.
     */
    abstract fun moveState(moveType: OmegaState.MoveType, actioningEvent: Single<Boolean> = Single.just(true)): Observable<OmegaMoveState>
    abstract fun move(moveType: OmegaState.MoveType, moveArguments: OmegaConditionChecker.MoveArguments? = null, logAction: Completable? = null): Completable
    abstract fun <T : Any> meta(clazz: KClass<T>): Observable<T>
    inline fun <reified T : Any> meta(): Observable<T> = meta(T::class)

    interface Factory {
        fun create(batchState: ISOptional<OmegaState.Screen>, batchId: BatchId, config: OmegaStateTransitionerConfig): OmegaStateHelper
    }
}
