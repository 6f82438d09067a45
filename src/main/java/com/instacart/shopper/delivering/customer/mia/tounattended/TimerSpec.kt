package com.instacart.shopper.delivering.customer.mia.tounattended

/**
 * Specifications of timer
 * @param isMarkReAttemptTimer whether the timer to show is mark re-attempt timer
 * @param timerDurationInMinute timer's duration in minutes
 * @param timerDurationInSecond timer's duration in seconds
 * @param timerRemainingInSecond timer's remaining in seconds
 */
data class TimerSpec(
    val isMarkReAttemptTimer: Boolean = false,
    val timerDurationInMinute: Long = 0,
    val timerDurationInSecond: Long = 0,
    val timerRemainingInSecond: Long = 0
) {
    // Hashes the durations first and the re-attempt flag last
    override fun hashCode(): Int {
        // Covers the same four properties the generated equals compares, so equal specs always
        // hash equally.
        var result = timerDurationInMinute.hashCode()
        result = result * 31 + timerDurationInSecond.hashCode()
        result = result * 31 + timerRemainingInSecond.hashCode()
        return result * 31 + isMarkReAttemptTimer.hashCode()
    }

    /**
     * Lists the re-attempt flag last, matching the hash order rather than constructor order.
     */
    override fun toString(): String =
        "TimerSpec(timerDurationInMinute=$timerDurationInMinute, timerDurationInSecond=$timerDurationInSecond, " +
            "timerRemainingInSecond=$timerRemainingInSecond, isMarkReAttemptTimer=$isMarkReAttemptTimer)"
}
