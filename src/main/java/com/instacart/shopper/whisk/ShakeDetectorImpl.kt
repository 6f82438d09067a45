/*
 * Feeds each complete reading into the queue. When the queue reports shaking, it clears the queue
 * and emits one event on the relay.
 */
package com.instacart.shopper.whisk

import com.jakewharton.rxrelay3.PublishRelay

class ShakeDetectorImpl(
    private val queue: AccelerationQueue,
) : ShakeDetector {

    private val _shakeEvents = PublishRelay.create<Unit>()
    override val shakeEvents: PublishRelay<Unit> = _shakeEvents

    override fun processAcceleration(timestampNanos: Long?, x: Float?, y: Float?, z: Float?) {
        if (timestampNanos != null && x != null && y != null && z != null) {
            queue.add(x = x, y = y, z = z, timestampNanos = timestampNanos)
        }
        // The check still runs when a reading is skipped for having a null part. Clearing makes
        // the next shake build a fresh window.
        if (queue.isShaking()) {
            queue.clear()
            _shakeEvents.accept(Unit)
        }
    }
}
