/*
 * Serves as an error fallback. Whatever the Throwable, it replaces the failed order items load
 * with placeholders sized from the batch's order item count.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import io.reactivex.rxjava3.functions.Function

/**
 * Maps any error while loading order item previews to placeholders sized by
 * [BatchOptionalData.BatchPresentModel.batchOrderItemsCount].
 */
class OrderItemsErrorFunction(
  private val batchPresent: BatchOptionalData.BatchPresentModel
) : Function<Throwable, LoadOrderItemsResult> {
  override fun apply(e: Throwable): LoadOrderItemsResult {
    // The error is ignored, and the placeholders depend only on batchOrderItemsCount, so every
    // failure gives the same result for a given batch.
    val orderItemsState = batchPresent.batchOrderItemsCount
      .toOrderItemsPlaceholdersConfig()

    return LoadOrderItemsResult(orderItemsState = orderItemsState)
  }
}
