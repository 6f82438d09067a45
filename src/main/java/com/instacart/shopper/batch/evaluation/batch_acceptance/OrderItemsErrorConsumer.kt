package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the [Throwable] from the order items stream as a warning.
 */
class OrderItemsErrorConsumer(
  private val vm: BatchAcceptanceVM
) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    // Logged at warning level with the batch id, to tie the failure to its batch.
    vm.log(
      Log.WARN,
      error,
      "order items error",
      vm.batchData.batchId
    )
  }
}
