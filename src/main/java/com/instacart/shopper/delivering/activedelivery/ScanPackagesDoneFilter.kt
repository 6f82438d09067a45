/*
 * Lets through only view states for which isNotEmpty returns true, before the scan-packages
 * follow-up runs.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Predicate

object ScanPackagesDoneFilter : Predicate<ActiveDeliveryState> {
  override fun test(state: ActiveDeliveryState): Boolean {
    return state.isNotEmpty()
  }
}
