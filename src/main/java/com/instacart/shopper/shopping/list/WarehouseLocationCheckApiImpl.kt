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
   * Fetches the batch with its deliveries and runs the shopping location check flow on it; emits
   * each check whose prompt is shown.
   */
  fun checkWarehouseLocation(batchId: Long): Observable<LocationCheckResult> =
    batchRepoApi.fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId).toObservable()
      .flatMap<Any>(ShoppingLocationCheckFlow(this))
      .cast(LocationCheckResult::class.java)
}
