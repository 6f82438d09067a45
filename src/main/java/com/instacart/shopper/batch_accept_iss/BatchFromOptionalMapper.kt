/*
 * Unwraps an ISOptional batch with value(), so RxJava chains such as PostShoppingBatchLoader get a
 * plain ISBatch.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object BatchFromOptionalMapper : Function<ISOptional<ISBatch>, ISBatch> {
  override fun apply(optionalBatch: ISOptional<ISBatch>) = optionalBatch.value()
}
