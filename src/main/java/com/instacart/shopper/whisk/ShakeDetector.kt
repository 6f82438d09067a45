/*
 * Contract for feeding raw accelerometer readings in and publishing detected shakes.
 */
package com.instacart.shopper.whisk

import com.jakewharton.rxrelay3.PublishRelay

/**
 * Detects a shake event
 */
interface ShakeDetector {
    val shakeEvents: PublishRelay<Unit>
    fun processAcceleration(timestampNanos: Long?, x: Float?, y: Float?, z: Float?)
}
