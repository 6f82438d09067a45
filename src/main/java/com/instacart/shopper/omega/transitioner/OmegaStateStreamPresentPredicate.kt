/*
 * Keeps only ISOptional batches whose value is present, so a following value() call has a batch to
 * return.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Predicate

internal object OmegaStateStreamPresentPredicate: Predicate<ISOptional<ISBatch>> {
  override fun test(t: ISOptional<ISBatch>): Boolean = t.isPresent
}
