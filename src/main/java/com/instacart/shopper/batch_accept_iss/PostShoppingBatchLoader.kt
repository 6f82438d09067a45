/*
 * Reloads the stored batch after the pending job count reaches zero, then unwraps the optional
 * into a plain batch.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PostShoppingBatchLoader<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>) : Function<Number, Single<out ISBatch>> {

  /**
   * The count itself is unused; it only triggers the reload.
   */
  override fun apply(numPendingJobs: Number) =
      vm.batchRepo.batchOnce(vm.batchId, true).map(BatchFromOptionalMapper)
}
