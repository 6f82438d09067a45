// Stand-in for the device-signal SDK's entry that is ordered by its sort key.
package com.alvotia.internal;

public final class SortableEntry {
    public final Long sortKey;

    public SortableEntry(Long sortKey) {
        this.sortKey = sortKey;
    }
}
