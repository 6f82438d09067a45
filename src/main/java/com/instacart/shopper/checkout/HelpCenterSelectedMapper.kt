/*
 * When the help center is selected, logs an analytics event from the first view state and emits no
 * result, so the event serves only for tracking.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class HelpCenterSelectedMapper(
  private val checkoutVm: CheckoutVM,
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    return (t as CheckoutEvent.HelpCenterSelected).let {
      checkoutVm.viewState
        .flatMap { Observable.just(Pair(it.data, it.trackingCardData)) }
        .take(1)
        .flatMap { p ->
          val data = p.first ?: return@flatMap Observable.empty()
          val trackingCardData = p.second ?: return@flatMap Observable.empty()
          val meta = data.meta
          checkoutVm.analytics.trackHelpCenterTapped(
            batchId = checkoutVm.batchId.value,
            orderDeliveryId = checkoutVm.deliveryId,
            warehouseId = meta.warehouseId,
            warehouseLocationId = meta.warehouseLocationId,
            trackingCardCount = trackingCardData.cards.size,
            trackingCardCompliedCount = trackingCardData.confirmedCardPositionSet.size,
            presentedPaymentMethod = meta.paymentMethod?.name.orEmpty(),
            debitPinFromMeta = "",
            sourceScreen = CheckoutAnalytics.CheckoutSourceScreen.CHECKOUT,
          )
          // An empty observable completes without emitting anything, so no result reaches the view
          // state.
          Observable.empty<CheckoutResult>()
        }
    }
  }
}
