package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a LoadEvent into a Refresh state followed by the batch's handoff list models, or an Error
 * state if loading fails.
 */
class LoadDbResultsMapper(
      private val viewModel: ISPSHandoffListVm,
): Function<ISPSHandoffListVm.ISHandoffListEvent.LoadEvent, Observable<ISLce<List<ISPSHandoffListModel>>>> {

   override fun apply(t: ISPSHandoffListVm.ISHandoffListEvent.LoadEvent): Observable<ISLce<List<ISPSHandoffListModel>>> {
      // onErrorReturn turns any failure in the fetch, batch or content steps into one Error item,
      // so the stream completes instead of erroring.
      val dbResults: Observable<ISLce<List<ISPSHandoffListModel>>> =
         viewModel.batchRepoApi
            .batchOnce(viewModel.batchId.value, failover = true)
            .flatMap(LoadDbResultsBatchFunction(viewModel))
            .flatMapObservable(LoadDbResultsContentFunction(viewModel))
            .map(LoadDbResultsWrapContent)
            .onErrorReturn(LoadDbResultsWrapError)

      // Emitted before the database results arrive
      val showRefreshMetaEvent: Observable<ISLce<List<ISPSHandoffListModel>>> = Observable.just<ISLce<List<ISPSHandoffListModel>>>(ISLce.Refresh())
      // concatArray subscribes to dbResults only after Refresh is emitted, so Refresh always comes
      // first.
      return Observable.concatArray(showRefreshMetaEvent, dbResults)
   }
}
