/*
 * Rx predicate that passes only scan states for which isNotEmpty() returns true.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Predicate

internal object NotEmptyStatePredicate : Predicate<DeliveryScanState> {

  override fun test(state: DeliveryScanState): Boolean {
    return state.isNotEmpty()
  }
}
