/*
 * Turns each map filter toggle event into a stream that emits no items:
 * completeOrientationIfPending runs first, and the filter state is updated only after it
 * completes.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapVM
import com.instacart.shopper.batch.evaluation.batch_list_map.ToggleMapFilterEvent
import io.reactivex.rxjava3.functions.Function

internal class ToggleMapFilterFunction(
  private val vm: BatchListMapVM,
) : Function<ToggleMapFilterEvent, Any> {

  override fun apply(event: ToggleMapFilterEvent): Any {
    val canOrientFlagComplete = vm.mapStoreFilterRepositoryApi.completeOrientationIfPending()
    // The event holds the current hidden flag, so negating it gives the new one; for example, true
    // (hidden) becomes false (shown).
    val newHideLowDemandStores = event.areLowDemandStoresHidden.not()
    val updateFilter = vm.mapStoreFilterRepositoryApi.updateState(newHideLowDemandStores)
    return canOrientFlagComplete
      .andThen(updateFilter)
      .toObservable<Any>()
  }
}
