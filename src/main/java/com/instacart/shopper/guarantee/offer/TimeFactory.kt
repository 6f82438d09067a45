package com.instacart.shopper.guarantee.offer

/**
 * The clock source a [TimeRecord] is created with; records read the elapsed-realtime clock.
 */
interface TimeFactory
