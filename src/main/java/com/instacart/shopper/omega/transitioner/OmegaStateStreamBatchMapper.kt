/*
 * Unwraps an ISOptional to its batch without checking presence, so it belongs after
 * OmegaStateStreamPresentPredicate has filtered out empty values.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

internal object OmegaStateStreamBatchMapper: Function<ISOptional<ISBatch>, ISBatch> {
  override fun apply(t: ISOptional<ISBatch>): ISBatch = t.value()
}
