package com.instacart.shopper.delivery.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

/**
 * Passes on the batch that value() yields.
 */
object BatchFromOptionalFunction : Function<ISOptional<ISBatch>, ISBatch> {
  override fun apply(t: ISOptional<ISBatch>): ISBatch = t.value()
}
