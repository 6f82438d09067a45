package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Returns the passed in [LoadOrderItemsResult] as an [ISLce.Content]
 */
object OrderItemsContentFunction : Function<ViewResult, ISLce<out ViewResult>> {
  override fun apply(result: ViewResult): ISLce<out ViewResult> {
    // Only LoadOrderItemsResult is accepted; any other ViewResult fails this cast.
    result as LoadOrderItemsResult
    return ISLce.Content(result)
  }
}
