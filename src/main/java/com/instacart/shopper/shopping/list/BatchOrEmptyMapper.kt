/*
 * Converts an optional batch into a Maybe that emits the batch when present and completes empty
 * otherwise.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

internal class BatchOrEmptyMapper : Function<ISOptional<ISBatch>, MaybeSource<ISBatch>> {
  override fun apply(t: ISOptional<ISBatch>): MaybeSource<ISBatch> {
    val batch = t.value
    // Completing empty, rather than failing, lets a chain skip a missing batch without an error.
    return if (batch != null) Maybe.just(batch) else Maybe.empty<ISBatch>()
  }
}
