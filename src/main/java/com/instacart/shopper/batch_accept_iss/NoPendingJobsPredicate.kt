/*
 * Passes a count only when toInt yields zero, so 0.5 passes.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Predicate

object NoPendingJobsPredicate : Predicate<Number> {
  override fun test(count: Number): Boolean = (count.toInt() == 0)
}
