/*
 * Wraps an EventCollector and exposes it as a property, defining no behavior of its own.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.events.EventCollector

class PaymentMethodsAnalyticsImpl(
    val eventCollector: EventCollector,
)
