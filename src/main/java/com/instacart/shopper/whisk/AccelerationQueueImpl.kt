/*
 * Keeps a rolling window of about 500 ms of accelerometer samples, each flagged as accelerating
 * when its squared magnitude exceeds a fixed threshold. add evicts stale samples and appends the
 * new one, keeping a running count of flagged samples in step. isShaking judges that window, and
 * clear resets it.
 */
package com.instacart.shopper.whisk

import java.util.ArrayDeque

class AccelerationQueueImpl : AccelerationQueue {

    private val accelerometerSamples = ArrayDeque<AccelerometerSample>()
    /**
     * Must always equal the number of flagged samples in the deque, so eviction decrements it and
     * clear zeroes it.
     */
    private var acceleratingCount = 0

    override fun add(x: Float, y: Float, z: Float, timestampNanos: Long) {
        // Remove samples more than ~0.5 sec in the past.
        // But, always keep at least 4 samples in the queue
        val cutoff = timestampNanos - (WINDOW_MILLIS * 1_000_000L)

        // Eviction stops at three samples, so after the append the deque still holds at least four
        // samples once four have been added.
        while (accelerometerSamples.size >= MINIMUM_SAMPLES && cutoff - accelerometerSamples.first().timestampNanos > 0) {
            val s = accelerometerSamples.removeFirst()
            if (s.isAccelerating) {
                acceleratingCount--
            }
        }

        // Squared magnitude avoids a square root. For example, 10, 8, 3 gives 173, which is above
        // 169 and so counts as accelerating.
        val m = x * x + y * y + z * z
        val isAccelerating = m > THRESHOLD_SQUARED
        accelerometerSamples.addLast(AccelerometerSample(timestampNanos = timestampNanos, isAccelerating = isAccelerating))
        if (isAccelerating) {
            acceleratingCount++
        }

    }

    override fun clear() {
        accelerometerSamples.clear()
        acceleratingCount = 0
    }

    override fun isShaking(): Boolean {
        val oldest = accelerometerSamples.firstOrNull()?.timestampNanos
        val newest = accelerometerSamples.lastOrNull()?.timestampNanos
        // The span must reach 250 ms. The count test uses floor(n/4) + floor(n/2), so 10 samples
        // need 7 flagged. An empty queue returns false.
        val count = accelerometerSamples.size
        // Shaking once the samples span at least half the window and three quarters of them are accelerating.
        return oldest != null && newest != null && (newest - oldest) >= (WINDOW_MILLIS * SHAKE_BEGIN * 1_000_000L) && acceleratingCount >= (count shr 2) + (count shr 1)
    }

    companion object {
        private const val THRESHOLD_SQUARED = 13.0 * 13.0
        private const val WINDOW_MILLIS = 500L
        private const val SHAKE_BEGIN = 0.5

        private const val MINIMUM_SAMPLES = 4
    }
}
