/*
 * Builds the stream of orientations a work should show at once. Each id is checked for completion
 * through the orientation API, and concatMap keeps list order. Completed ones are dropped and the
 * rest become Orientation values.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.Orientation
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.orientation.OrientationCompletedApi
import io.reactivex.rxjava3.core.Observable

public class GetOrientationsImpl(
    internal val orientationApi: OrientationCompletedApi,
) {
    /**
     * Pairs an orientation id with its completed flag between pipeline steps.
     */
    internal data class OrientationState(
        val id: String,
        val isCompleted: Boolean,
    )

    /**
     * The work's orientations to show at once, in order, less those already completed.
     */
    fun toOrientations(work: Work): Observable<Orientation> =
        Observable.fromIterable(work.orientationIdsToShowImmediately)
            .concatMap(CompletedOrientationLookup(this))
            .filter(IncompleteOrientationPredicate)
            .concatMap(ToOrientationMapper())
}
