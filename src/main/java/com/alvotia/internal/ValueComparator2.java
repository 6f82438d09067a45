/*
 * Sorts ScoredRecords by ascending score via compareValues, so a record with a null score comes
 * before any record with a value.
 */
package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ValueComparator2 implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ScoredRecord) left).score, ((ScoredRecord) right).score);
    }
}
