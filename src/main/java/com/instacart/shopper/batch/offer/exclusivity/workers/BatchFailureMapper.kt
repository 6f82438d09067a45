/*
 * Turns a snapshot of finished work into an error when any entry failed, and otherwise passes the
 * snapshot through unchanged.
 */
package com.instacart.shopper.batch.offer.exclusivity.workers

import androidx.work.WorkInfo
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferLockedByOtherShopperException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BatchFailureMapper(
  private val batchId: Long
) : Function<List<WorkInfo>, Observable<List<WorkInfo>>> {
  override fun apply(t: List<WorkInfo>): Observable<List<WorkInfo>> {
    // With several failed entries, the last one in the list decides which error is raised.
    val failureWorker = t.findLast { it.state == WorkInfo.State.FAILED }

    return if (failureWorker != null) {
      // A missing or non-Boolean flag counts as false, which leads to the generic
      // RuntimeException.
      val isBatchLocked = failureWorker.outputData.keyValueMap["is_batch_offer_locked_by_another_shopper"] as? Boolean ?: false
      val error = if (isBatchLocked) BatchOfferLockedByOtherShopperException(batchId) else RuntimeException("Unhandled BatchOfferExclusivityWorker error")
      Observable.error(error)
    } else {
      Observable.just(t)
    }
  }
}
