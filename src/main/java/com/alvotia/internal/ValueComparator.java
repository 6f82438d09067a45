package com.alvotia.internal;

import com.instabug.library.internal.resolver.a$a;

import java.util.Comparator;

/**
 * Orders SortableEntry objects by sortKey. Any other type fails the cast with ClassCastException.
 */
public final class ValueComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return a$a.compareValues(((SortableEntry) a).sortKey, ((SortableEntry) b).sortKey);
    }
}
