/*
 * Forwards state moves, state RPC data, meta lookups and activity binding to an OmegaStateHelper
 * kept in the activity's ViewModelStore, and reuses that helper's config as its own. Construction
 * fetches the helper and binds it to the provider's activity before any call can be forwarded.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class OmegaStateTransitioner(provider: OmegaStateTransitionerViewModelProvider) : OmegaStateHelper() {
    internal val _helper: OmegaStateHelper
    override val _config: OmegaStateTransitionerConfig

    init {
        val helper = provider.get(OmegaStateHelper::class)
        // A helper in the ViewModelStore can outlive an activity instance, so it is rebound to the
        // current activity every time a transitioner is built.
        helper._bindActivity(provider.activity)
        _helper = helper
        _config = _helper._config
    }

    override fun moveState(moveType: OmegaState.MoveType, dispatcher: Single<Boolean>): Observable<OmegaMoveState> {
        return _helper.moveState(moveType, dispatcher)
    }
    override fun <T : Any> stateRpcData(reference: KClass<T>, isLoaderEnabled: Boolean): Observable<T> {
        return _helper.stateRpcData(reference, isLoaderEnabled)
    }
    override fun <T : Any> meta(reference: KClass<T>): Observable<T> {
        return _helper.meta(reference)
    }
    override fun _bindActivity(activity: ComponentActivity) {
        _helper._bindActivity(activity)
    }
    override fun move(type: OmegaState.MoveType, arguments: OmegaConditionChecker.MoveArguments?, completable: Completable?): Completable {
        return _helper.move(type, arguments, completable)
    }
}
