/*
 * Passes a Unit signal only when the captured batch is not a runner batch; the signal's value is
 * ignored.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Unit

class BreakIconNonRunnerFilter<T>(private val batch: ISBatch) : Predicate<Unit> {
  override fun test(unit: Unit) = !batch.batchType.isRunner
}
