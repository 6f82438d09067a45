package com.instacart.shopper.whisk

/**
 * Data class representing a sampling from the accelerometer.
 */
data class AccelerometerSample(
    val timestampNanos: Long,
    val isAccelerating: Boolean
)
