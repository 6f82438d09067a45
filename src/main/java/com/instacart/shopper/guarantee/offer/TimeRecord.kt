/*
 * Wraps a value with a maximum duration, stamping creation on the boot-relative elapsed clock.
 */
package com.instacart.shopper.guarantee.offer

import android.os.SystemClock

import java.time.Duration

data class TimeRecord<Type>(
    val value: Type,
    val maxDuration: Duration,
    val timeFactory: TimeFactory,
) {
    val creationTime = SystemClock.elapsedRealtime()
}
