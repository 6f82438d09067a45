/*
 * Decides whether the progress tracker orientation should show: it should if that orientation has
 * not been completed yet. When other orientation ids are given, it should show only once all of
 * them report completed. With no dependent ids the answer is a single value; otherwise it is a
 * stream re-evaluated whenever a dependent stream changes.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ShowOrientationFlow(
    private val repo: ProgressTrackerRepoImpl,
    private val dependentOrientationIds: List<String>
) : Function<Unit, Observable<Boolean>> {

    override fun apply(unit: Unit): Observable<Boolean> {
        val showProgressTrackerOrientation: Single<Boolean> = repo.orientationApi.getCompletedOrientation(OrientationIdentifier.PROGRESS_TRACKER_ORIENTATION_SHOWN_1.identifier)
            .map(InvertBoolean)

        if (dependentOrientationIds.isEmpty()) {
            return showProgressTrackerOrientation.toObservable()
        } else {
            val orientationStreams = dependentOrientationIds.map {
                repo.orientationApi.streamCompletedOrientation(it)
            }
            // combineLatest emits only after every dependent stream has emitted once; while any
            // one is false, the answer is false without querying the progress tracker orientation.
            return Observable.combineLatest(orientationStreams, AllCompletedCombiner)
                .flatMapSingle(ShowOrientationSwitch(showProgressTrackerOrientation))
        }
    }
}
