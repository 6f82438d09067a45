/*
 * Exposes a TimeInterval's duration, converted to Long, as a no-argument function.
 */
package com.instacart.shopper.lfw.map.top.bar

import com.instacart.shopper.data.util.TimeInterval

class TimeIntervalHolder : () -> Long {
    private val timeInterval = TimeInterval()
    override fun invoke(): Long {
        return timeInterval.duration().toLong()
    }
}
