/*
 * Passes the effect carried by an Effect event, unchanged, into an Effect result.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

object EffectFunction : Function<DeliveryScanEvent.Effect, DeliveryScanResult> {
  override fun apply(t: DeliveryScanEvent.Effect): DeliveryScanResult =
    DeliveryScanResult.Effect(t.effect)
}
