/*
 * Turns a cancel-order event into a one-item Observable holding an EffectResult with a
 * CancelOrderEffect for the event's delivery id. The Observable is cast to Downstream, so the
 * caller must expect an ObservableSource of results.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelGoToCancelOrder<Upstream, Downstream : Any> : Function<ShoppingListEvent.CancelOrderEvent, Downstream> {
  override fun apply(event: ShoppingListEvent.CancelOrderEvent): Downstream {
    return Observable.just(
      ShoppingListResult.EffectResult(
        effect = ShoppingListEffect.CancelOrderEffect(
          deliveryId = event.deliveryId,
        )
      )
    ) as Downstream
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelGoToCancelOrder<Any?, Any>()
  }
}
