/*
 * Extracts the progress tracker expanded state from a view state as a one-item observable, or an
 * empty one when the top bar data, tracker spec or expanded state is null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TopBarExpandedStateMapper : Function<Any, Observable<ProgressTrackerSpec.ExpandedState>> {
    override fun apply(it: Any): Observable<ProgressTrackerSpec.ExpandedState> =
        (it as BatchListMapState)
            .batchListTopBarData
            ?.progressTrackerSpec
            ?.expandedState
            ?.let { expandedState -> Observable.just(expandedState) }
            ?: Observable.empty()
}
