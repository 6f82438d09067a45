package com.instacart.shopper.batch.evaluation.batch_list_map

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class OnFocusOnStoresRequiredEventMapper(
  private val viewModel: BatchListMapVM,
) : Function<EmptyStateOnStoresFocusRequestedEvent, Observable<*>> {

  /**
   * Emits whatever the current-location lookup produces. The open type (*) means callers cannot
   * rely on an element type.
   */
  override fun apply(event: EmptyStateOnStoresFocusRequestedEvent): Observable<*> {
    return viewModel.locationClient.currentLocationOptional().toObservable()
  }
}
