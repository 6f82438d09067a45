/*
 * Orders SortableEntry objects by sortKey through compareValues, which places a null key before
 * any non-null key.
 */
package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        return ComparisonsKt.compareValues(((SortableEntry) t).sortKey, ((SortableEntry) t1).sortKey);
    }
}
