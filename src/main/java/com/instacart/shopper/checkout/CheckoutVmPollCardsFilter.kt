/*
 * Lets through only checkout states whose data is already present.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Predicate

object CheckoutVmPollCardsFilter : Predicate<CheckoutState> {
  override fun test(state: CheckoutState) = state.data != null
}
