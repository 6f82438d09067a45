/*
 * Orders TimestampedRecord instances by sortKey using Kotlin's compareValues, which puts a null
 * key before any non-null one.
 */
package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RecordComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((TimestampedRecord) a).sortKey,
                ((TimestampedRecord) b).sortKey
        );
    }
}
