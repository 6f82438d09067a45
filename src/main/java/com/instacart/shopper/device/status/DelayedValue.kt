/*
 * Ignores each incoming tick and always returns the value fixed at construction.
 */
package com.instacart.shopper.device.status

import io.reactivex.rxjava3.functions.Function

class DelayedValue<R : Any>(private val value: R) : Function<Long, R> {
    override fun apply(tick: Long): R = this.value
}
