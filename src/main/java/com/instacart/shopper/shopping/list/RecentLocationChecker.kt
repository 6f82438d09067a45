/*
 * Decides from the stored checks whether to look up the shopper's recent location near the batch's
 * warehouse location and map it to a location check result. Emits nothing when this warehouse
 * already has more than one check, any check is under two minutes old, or the batch has no
 * warehouse location.
 */
package com.instacart.shopper.shopping.list

import com.instacart.rise.core.StartupQueue
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class RecentLocationChecker(
  private val impl: WarehouseLocationCheckApiImpl,
  val batch: ISBatch,
) : Function<List<BatchShoppingLocationCheck>, ObservableSource<LocationCheckResult>> {
  override fun apply(checks: List<BatchShoppingLocationCheck>): ObservableSource<LocationCheckResult> {
    val currentBatchChecks = checks.filter { it.warehouseLocationId == batch.warehouseLocation?.id }
    // A single earlier check for this warehouse still allows the lookup; two or more stop it.
    if (currentBatchChecks.size > 1) {
      return Observable.empty()
    }

    // Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
    val oneTwoMinutesAgo = System.currentTimeMillis() - 1000 * 60 * 2
    if (checks.any { it.createdAt.time > oneTwoMinutesAgo }) {
      return Observable.empty()
    }

    if (batch.warehouseLocation == null) {
      return Observable.empty()
    }

    val warehouseLoc = batch.warehouseLocation!!
    val loc = Location(warehouseLoc.latitude, warehouseLoc.longitude)
    return impl.locationApi.recentNearLocation(loc)
        .toObservable()
        .map(StartupQueue(2, batch, warehouseLoc))
        .cast(LocationCheckResult::class.java)
  }
}
