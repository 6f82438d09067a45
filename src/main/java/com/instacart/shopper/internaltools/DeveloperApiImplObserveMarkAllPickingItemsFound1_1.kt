/*
 * Unwraps the ISOptional emitted by the batch stream into its ISBatch via value().
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class DeveloperApiImplObserveMarkAllPickingItemsFound1_1 : Function<Any, ISBatch> {
  override fun apply(t: Any): ISBatch {
    return (t as ISOptional<ISBatch>).value()
  }
}
