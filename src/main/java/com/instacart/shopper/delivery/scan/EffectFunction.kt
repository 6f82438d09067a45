package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

/**
 * Passes the effect through to the result unchanged.
 */
object EffectFunction : Function<DeliveryScanEvent.Effect, Any> {
  override fun apply(t: DeliveryScanEvent.Effect): Any =
    DeliveryScanResult.Effect(t.effect)
}
