/*
 * Pairs a list of location checks with a Long by returning the checks unchanged.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck
import io.reactivex.rxjava3.functions.BiFunction

internal object ChecksAndTickCombiner : BiFunction<List<BatchShoppingLocationCheck>, Long, List<BatchShoppingLocationCheck>> {
  override fun apply(
    checks: List<BatchShoppingLocationCheck>,
    t2: Long,
  ): List<BatchShoppingLocationCheck> {
    // The Long is ignored, so each new tick re-emits the latest checks.
    return checks
  }
}
