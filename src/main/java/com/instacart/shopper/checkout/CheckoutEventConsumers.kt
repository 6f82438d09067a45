package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the events that a checkout step's card sends.
 */
typealias CheckoutEventConsumer = Consumer<CheckoutEvent>

/**
 * Receives the events that the payment card sends.
 */
typealias PaymentConsumer = Consumer<CheckoutEvent>
