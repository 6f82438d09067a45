package com.instacart.shopper.guarantee.offer

import android.os.SystemClock

// True once the record has lived at least its maximum duration
internal object RemoveBeyondThresholdPredicate : Function1<TimeRecord<Long>, Boolean> {
    override fun invoke(timeRecord: TimeRecord<Long>): Boolean {
        // creationTime must use the elapsedRealtime clock in millis; created at 1000 with 5s max,
        // removal starts at 6000.
        return SystemClock.elapsedRealtime() - timeRecord.creationTime >=
            timeRecord.maxDuration.toMillis()
    }
}
