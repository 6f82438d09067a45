/*
 * Maps a time record to its stored Long value, as a plain function.
 */
package com.instacart.shopper.guarantee.offer

internal object RemoveBeyondThresholdValue : Function1<TimeRecord<Long>, Long> {
    override fun invoke(timeRecord: TimeRecord<Long>): Long = timeRecord.value
}
