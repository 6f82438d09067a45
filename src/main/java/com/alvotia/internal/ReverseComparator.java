package com.alvotia.internal;

import com.instabug.library.internal.resolver.a$a;

import java.util.Comparator;

/**
 * Orders UploadItem entries by descending priority. The arguments are swapped.
 */
public final class ReverseComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return a$a.compareValues(((UploadItem) right).priority, ((UploadItem) left).priority);
    }
}
