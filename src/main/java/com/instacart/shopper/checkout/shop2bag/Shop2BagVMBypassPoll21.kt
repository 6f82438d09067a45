/*
 * Pairs each emitted card list with the CheckoutProcess captured at construction, returning
 * (cards, process) so that a later stage gets both in one value.
 */
package com.instacart.shopper.checkout.shop2bag

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMBypassPoll21(private val process: CheckoutProcess) : Function<List<CheckoutTrackingCard>, Pair<List<CheckoutTrackingCard>, CheckoutProcess>> {
  override fun apply(t: List<CheckoutTrackingCard>): Pair<List<CheckoutTrackingCard>, CheckoutProcess> = t to process
}
