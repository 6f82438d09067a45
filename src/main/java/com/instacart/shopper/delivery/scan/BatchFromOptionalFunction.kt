package com.instacart.shopper.delivery.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import java.util.function.Function

/**
 * The return type is nullable so it can pass on whatever value() yields, null included.
 */
object BatchFromOptionalFunction : Function<ISOptional<ISBatch>, Any?> {
  override fun apply(t: ISOptional<ISBatch>): Any? = t.value()
}
