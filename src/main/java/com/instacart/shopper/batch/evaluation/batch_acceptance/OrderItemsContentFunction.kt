package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Returns the passed in [LoadOrderItemsResult] as an [ISLce.Content]
 */
object OrderItemsContentFunction : Function<BatchAcceptResult, ISLce<out BatchAcceptResult>> {
  override fun apply(result: BatchAcceptResult): ISLce<out BatchAcceptResult> {
    // Only LoadOrderItemsResult is accepted; any other BatchAcceptResult fails this cast.
    result as LoadOrderItemsResult
    return ISLce.Content(result)
  }
}
