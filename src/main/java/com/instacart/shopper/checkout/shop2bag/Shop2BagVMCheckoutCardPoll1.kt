/*
 * Maps a fetched list of CheckoutTrackingCards to a screen-load Shop2BagResult, using the
 * warehouse, delivery, local delivery and meta captured at construction. Unlike
 * Shop2BagVMBypassPoll3 it has no failure branch: every card list, an empty one too, goes through
 * Shop2BagVM.steps and then screenLoadResult.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.Warehouse
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMCheckoutCardPoll1(
  private val vm: Shop2BagVM,
  private val warehouse: Warehouse?,
  private val delivery: CheckoutOrderDelivery,
  private val localDelivery: ISOrderDelivery,
  private val meta: OmegaStateCheckout.MetaCheckout
) : Function<List<CheckoutTrackingCard>, Shop2BagResult> {
  override fun apply(t: List<CheckoutTrackingCard>): Shop2BagResult {
    val steps = vm.steps(warehouse, delivery, localDelivery, meta, t)
    return vm.screenLoadResult(delivery, localDelivery, steps)
  }
}
