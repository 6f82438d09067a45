package com.instacart.shopper.shopping.list

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.location.LocationApiInterface
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the dependencies that the location check helpers read through their impl reference.
 */
class WarehouseLocationCheckApiImpl(
  val batchRepoApi: ISBatchRepoApi,
  val locationApi: LocationApiInterface,
  val rouletteApi: ShoppingListRouletteImpl,
) {
  /**
   * Reads the batch once and runs the shopping location check flow on it; a missing batch emits
   * nothing.
   */
  fun checkWarehouseLocation(batchId: Long): Observable<LocationCheckResult> =
    batchRepoApi.batchOnce(batchId, false)
      .flatMapObservable { optional -> optional.value?.let { ShoppingLocationCheckFlow(this).apply(it) } ?: Observable.empty() }
}
