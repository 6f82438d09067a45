package com.alvotia.internal;

import com.instabug.library.internal.resolver.a$a;

import java.util.Comparator;

/**
 * Orders TimestampedRecord items by sortKey. Any other element type throws ClassCastException.
 */
public final class RecordComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return a$a.compareValues(
                ((TimestampedRecord) a).sortKey,
                ((TimestampedRecord) b).sortKey
        );
    }
}
