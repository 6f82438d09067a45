/*
 * Looks up through the orientation API whether the orientation with the given id is completed, and
 * emits that flag paired with the id as an observable.
 */
package com.instacart.shopper.head.to.store.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class CompletedOrientationLookup(
    private val impl: GetOrientationsImpl,
) : Function<String, Observable<GetOrientationsImpl.OrientationState>> {
    override fun apply(t: String) = impl.orientationApi.getCompletedOrientation(t)
        .map(CompletedOrientationMapper(t))
        .toObservable()
}
