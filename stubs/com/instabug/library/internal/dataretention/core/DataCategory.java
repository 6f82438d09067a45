// Stand-in for the bug-reporting SDK's DataCategory: a kind of stored data with its retention (how
// old an entry may get, or whether all of it is deleted). LOGS takes the SDK's own retention for
// its logs category.
package com.instabug.library.internal.dataretention.core;

public enum DataCategory {
    LOGS(a.LOGS);

    private final a retention;

    DataCategory(a retention) {
        this.retention = retention;
    }

    public long getMaxAgeMillis() {
        return retention.b();
    }

    public boolean shouldDeleteAll() {
        return retention.c();
    }
}
