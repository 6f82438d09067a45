/*
 * Feeds the sheet with empty-state recommendation results when the batch data asks for them, and
 * otherwise emits a single NoOpResult and completes.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class EmptyStateRecommendationsSwitch(
  private val vm: BatchListSheetVM
) : Function<BatchesData, Observable<BatchListSheetResult>> {
  override fun apply(t: BatchesData): Observable<BatchListSheetResult> {
    // Each distinct online status restarts the recommendations stream, disposing the previous one;
    // the online value itself is not used. withLatestFrom drops recommendations that arrive before
    // viewState has emitted.
    return if (t.showEmptyStateRecommendations)
      vm.lfwGoOnlineRepo
        .observeIsOnline()
        .distinctUntilChanged(IsOnlineDistinctKey)
        .switchMap {
          vm.getRecommendations.recommendations(t.showEmptyStateRecommendations)
            .withLatestFrom(vm.viewState, OptionalStateToPair)
            .map(RecommendationsToResults(vm))
            .flatMap(ListToObservable)
        }
    else Observable.just(NoOpResult)
  }
}
