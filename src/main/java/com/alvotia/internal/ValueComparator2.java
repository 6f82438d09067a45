package com.alvotia.internal;

import com.instabug.library.internal.resolver.a$a;

import java.util.Comparator;

/**
 * Orders ScoredRecord items by ascending score.
 */
public final class ValueComparator2 implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return a$a.compareValues(((ScoredRecord) left).score, ((ScoredRecord) right).score);
    }
}
