package com.instacart.shopper.schedule.shift

/**
 * Member-less singleton whose identity alone serves as the signal value.
 */
object RefreshEvent
