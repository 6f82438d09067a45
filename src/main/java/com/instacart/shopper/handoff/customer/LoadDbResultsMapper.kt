package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a LoadEvent into a Loading state followed by the batch as Content, or an Error state if
 * loading fails.
 */
class LoadDbResultsMapper(
      private val viewModel: ISPSHandoffListVm,
): Function<ISPSHandoffListVm.ISHandoffListEvent.LoadEvent, Observable<ISLce<Any?>>> {

   override fun apply(t: ISPSHandoffListVm.ISHandoffListEvent.LoadEvent): Observable<ISLce<Any?>> {
      // onErrorReturn turns any failure in the fetch, batch or content steps into one Error item,
      // so the stream completes instead of erroring.
      val dbResults: Observable<ISLce<Any?>> =
         viewModel.batchRepoApi
            .batchOnce(viewModel.batchId.value, includeLiveStoreDetails = true)
            .flatMap(LoadDbResultsSingleMapper(viewModel))
            .flatMapObservable(LoadDbResultsStreamMapper(viewModel))
            .map(LoadDbResultsContent)
            .onErrorReturn(LoadDbResultsError)

      // Emitted before the database results arrive
      val showRefreshMetaEvent: Observable<ISLce<Any?>> = Observable.just<ISLce<Any?>>(ISLce.Loading())
      // concatArray subscribes to dbResults only after Loading is emitted, so Loading always comes
      // first.
      return Observable.concatArray(showRefreshMetaEvent, dbResults)
   }
}
