/*
 * Maps a checkout-intro delivery to a stream of its id and whether a payment-bypass card exists
 * for it. It casts the roulette client to the checkout view model to read the batch id and to poll
 * for cards. When there is no batch, it answers false at once.
 */
package com.instacart.shopper.profile

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.intro.CheckoutIntroDelivery
import com.instacart.shopper.checkout.intro.CheckoutIntroVM
import com.instacart.shopper.checkout.intro.CheckoutIntroVMFetchTrackingCardsError
import com.instacart.shopper.checkout.paymentBypassCard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// Pairs a delivery id with whether tracking cards are available for it
class ProfileRouletteImpl(
  val client: RouletteClient
) : Function<Any, Observable<Pair<Long, Boolean>>> {
  override fun apply(t: Any): Observable<Pair<Long, Boolean>> {
    val delivery = t as CheckoutIntroDelivery
    val viewModel = client as CheckoutIntroVM
    val batchId = viewModel.batchId.value
    // A batch id of 0 counts as no batch, so no polling happens and the delivery is reported as
    // having no card.
    return if (batchId != 0L) {
      // Only the first poll result is used, and an error is replaced by the value that
      // CheckoutIntroVMFetchTrackingCardsError produces for this delivery.
      viewModel.checkoutStatusApi.pollForCards(
        batchId,
        delivery.id
      )
        .take(1)
        .map { cards ->
          delivery.id to (cards.paymentBypassCard() != null)
        }
        .onErrorReturn(CheckoutIntroVMFetchTrackingCardsError(delivery))
    } else {
      Observable.just(delivery.id to false)
    }
  }
}
