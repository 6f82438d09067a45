/*
 * Orders SortableEntry objects by sortKey through Kotlin's compareValues, where a null key sorts
 * before any non-null key; an element that is not a SortableEntry throws ClassCastException.
 */
package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SortableEntry) a).sortKey, ((SortableEntry) b).sortKey);
    }
}
