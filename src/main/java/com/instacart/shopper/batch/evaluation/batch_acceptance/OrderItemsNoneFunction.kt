/*
 * Error fallback that drops the order items section: any Throwable becomes a result with
 * OrderItemsConfig.None.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import io.reactivex.rxjava3.functions.Function

/**
 * Set the batch sheet to not present order items.
 */
object OrderItemsNoneFunction : Function<Throwable, LoadOrderItemsResult> {
  /**
   * The error is discarded, whereas OrderItemsErrorFunction shows placeholders instead.
   */
  override fun apply(e: Throwable): LoadOrderItemsResult {
    return LoadOrderItemsResult(
      orderItemsState = OrderItemsConfig.None()
    )
  }
}
