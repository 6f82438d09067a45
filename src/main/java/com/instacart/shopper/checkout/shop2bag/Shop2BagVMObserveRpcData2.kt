/*
 * Bundles the checkout meta, the GetScreenDetailsResponse and the ISOrderDelivery into one Triple
 * in that argument order, so that a three-source combine passes all three on as a single value.
 * The Triple holds the same objects that were passed in, without checks.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function3

object Shop2BagVMObserveRpcData2 : Function3<OmegaStateCheckout.MetaCheckout, GetScreenDetailsResponse, ISOrderDelivery, Triple<OmegaStateCheckout.MetaCheckout, GetScreenDetailsResponse, ISOrderDelivery>> {
  override fun apply(
    t1: OmegaStateCheckout.MetaCheckout,
    t2: GetScreenDetailsResponse,
    t3: ISOrderDelivery
  ): Triple<OmegaStateCheckout.MetaCheckout, GetScreenDetailsResponse, ISOrderDelivery> =
    Triple(t1, t2, t3)
}
