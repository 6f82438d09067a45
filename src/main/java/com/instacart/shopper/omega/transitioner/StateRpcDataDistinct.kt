/*
 * Stream transformer that applies distinctUntilChanged only when the helper's
 * isPreventDoubleEmitEnabled is true. The flag is read once per invoke, not once per emission.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.core.Observable

internal class StateRpcDataDistinct<T : Any>(private val impl: OmegaStateHelperImpl) : (Observable<T>) -> Observable<T> {

    override fun invoke(observable: Observable<T>): Observable<T> = if (impl.isPreventDoubleEmitEnabled) {
        observable.distinctUntilChanged()
    } else {
        observable
    }

}
