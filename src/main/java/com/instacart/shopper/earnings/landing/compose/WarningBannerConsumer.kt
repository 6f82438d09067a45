/*
 * Adapts a Java Consumer to the earnings event receiver by casting each accepted value to
 * EarningsEvent.
 */
package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.landing.EarningsEvent

import java.util.function.Consumer

class WarningBannerConsumer(
  private val eventReceiver: (EarningsEvent) -> Unit
) : Consumer<Any> {

  override fun accept(it: Any) {
    // A value that is not an EarningsEvent throws ClassCastException here, and nothing is
    // forwarded.
    eventReceiver(it as EarningsEvent)
  }
}
