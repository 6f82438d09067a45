/*
 * Maps each incoming error through stateRpcDataRetry. With delayErrors set to false, an error from
 * any inner stream ends the output at once.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class StateRpcDataFlatMap(private val impl: OmegaStateHelperImpl) : Function<Observable<Throwable>, Observable<Unit>> {

    override fun apply(observable: Observable<Throwable>): Observable<Unit> = observable
        .flatMap(impl.stateRpcDataRetry(), false)

}
