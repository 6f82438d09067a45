/*
 * Picks a navigation route from a deeplink for a given batch and order delivery. A null or blank
 * link returns Home at once. Otherwise an optional payment-failure reset runs first, then a
 * checkout-delivery link maps to the checkout intro and any other link to a generic deeplink
 * route.
 */
package com.instacart.shopper.checkout.self.padding.common

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class CheckoutSelfPaddingRouterImpl(
    private val deliveryRepo: OrderDeliveryApi,
    private val scheduler: Scheduler,
) {
  fun route(batchId: Long, orderDeliveryId: Long, deepLink: String?): Single<Route> {
    // A missing or blank deeplink goes Home and skips the payment reset.
    if (deepLink.isNullOrBlank()) {
      return Single.just(Route.Home())
    }
    return (when  {
      // A substring match, so the flag can sit anywhere, such as in the query; onErrorComplete
      // drops a failed reset, so routing still goes on.
      deepLink.contains("reset_payment_status=true") -> {
        deliveryRepo
            .resetPaymentFailure(batchId, orderDeliveryId)
            .subscribeOn(scheduler)
            .ignoreElement()
            .onErrorComplete()

      }
      else -> {
        Completable.complete()
      }
    }).andThen(
      when {
        deepLink.startsWith("telvaren://checkout/delivery") -> {
          Single.just(Route.Checkout.Intro(batchId, orderDeliveryId))
        }
        else -> {
          Single.just(Route.DeepLink(deepLink))
        }
      }
    )
  }
}
