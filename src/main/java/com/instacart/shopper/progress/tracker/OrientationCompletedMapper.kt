/*
 * For true, records the progress tracker orientation as completed with the current time and then
 * emits Unit. For false, it emits Unit at once. If recording fails, the error propagates and no
 * Unit is emitted.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Date

internal class OrientationCompletedMapper(
    private val repo: ProgressTrackerRepoImpl
): Function<Boolean, Observable<Unit>> {

    override fun apply(orientationCompleted: Boolean): Observable<Unit> {
        return if (orientationCompleted) {
            repo.orientationApi.markOrientationCompleted(
                OrientationIdentifier.PROGRESS_TRACKER_ORIENTATION_SHOWN_1,
                Date()
            ).andThen(Observable.just(Unit))
        } else {
            Observable.just(Unit)
        }
    }
}
