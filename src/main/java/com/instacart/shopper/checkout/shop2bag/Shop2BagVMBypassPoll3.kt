/*
 * Turns a (cards, process) pair into a Shop2BagResult. If the process has no tracking_card, the
 * result is a BypassUpdate.Failure built from the Shop2BagVM's bypassFailedAlertSpec and a
 * "failure" SkipPayment event. Otherwise the captured warehouse, delivery, local delivery and meta
 * go, with the polled cards, through steps, and the screen-load result for those steps is
 * returned.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.Warehouse
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMBypassPoll3(
  private val vm: Shop2BagVM,
  private val warehouse: Warehouse?,
  private val delivery: CheckoutOrderDelivery,
  private val localDelivery: ISOrderDelivery,
  private val meta: OmegaStateCheckout.MetaCheckout
) : Function<Pair<List<CheckoutTrackingCard>, CheckoutProcess>, Shop2BagResult> {
  override fun apply(t: Pair<List<CheckoutTrackingCard>, CheckoutProcess>): Shop2BagResult {
    val cards = t.first
    // The process's own tracking_card picks the branch; the polled card list is used only on the
    // success path.
    val card = t.second.tracking_card
    if(card == null) {
      return Shop2BagResult.BypassUpdate.Failure(vm.bypassFailedAlertSpec, Shop2BagAnalyticsEvent.SkipPayment.Failure("failure"))
    } else {
      val steps = vm.steps(warehouse, delivery, localDelivery, meta, cards)
      return vm.screenLoadResult(delivery, localDelivery, steps)
    }
  }
}
