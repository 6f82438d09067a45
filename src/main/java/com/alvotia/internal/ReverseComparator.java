/*
 * Orders UploadItems by priority, highest first, because the right item's priority is passed to
 * compareValues first. Under compareValues a null priority counts as smallest, so those items sort
 * last.
 */
package com.alvotia.internal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((UploadItem) right).priority, ((UploadItem) left).priority);
    }
}
