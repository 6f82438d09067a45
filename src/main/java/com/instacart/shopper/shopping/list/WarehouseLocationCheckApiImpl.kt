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
   * Loads the batch once; a missing batch completes without a result, otherwise the batch's
   * shopping location check flow runs.
   */
  fun checkWarehouseLocation(batchId: Long): Observable<LocationCheckResult> =
    batchRepoApi.batchOnce(batchId, false)
      .flatMapMaybe(BatchOrEmptyMapper())
      .flatMapObservable(ShoppingLocationCheckFlow(this))
}
