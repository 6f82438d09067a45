/*
 * Member-less singleton whose identity alone serves as the signal value.
 */
package com.instacart.shopper.schedule.shift

object FinishEffect
