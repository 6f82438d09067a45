// Stand-in for the device-signal SDK's record that is ordered by its time.
package com.alvotia.internal;

public final class TimestampedRecord {
    public final Long sortKey;

    public TimestampedRecord(Long sortKey) {
        this.sortKey = sortKey;
    }
}
