/*
 * Contract for collecting accelerometer readings and reporting whether they amount to a shake.
 */
package com.instacart.shopper.whisk

interface AccelerationQueue {
    fun add(x: Float, y: Float, z: Float, timestampNanos: Long)
    fun clear()
    fun isShaking(): Boolean
}
