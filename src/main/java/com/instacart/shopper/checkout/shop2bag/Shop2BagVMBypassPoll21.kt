package com.instacart.shopper.checkout.shop2bag

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the fetched cards with the process captured when polling started.
 */
class Shop2BagVMBypassPoll21(private val process: CheckoutProcess) : Function<List<Any?>, Pair<List<Any?>, CheckoutProcess>> {
  override fun apply(t: List<Any?>): Pair<List<Any?>, CheckoutProcess> = t to process
}
