/*
 * Maps an orientation state to an Orientation by taking the first known identifier whose value
 * equals the state's id.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.Orientation
import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ToOrientationMapper : Function<GetOrientationsImpl.OrientationState, Observable<Orientation>> {
    override fun apply(t: GetOrientationsImpl.OrientationState): Observable<Orientation> {
        val orientation = OrientationIdentifier.list.firstOrNull { id ->
            id.identifier == t.id
        }?.let { identifier ->
            Orientation(identifier)
        }
        // An unknown id emits nothing, so concatMap skips it without failing the stream.
        return if (orientation != null) Observable.just(orientation) else Observable.empty()
    }
}
