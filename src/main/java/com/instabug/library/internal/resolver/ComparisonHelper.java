package com.instabug.library.internal.resolver;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Helpers for comparing values.
 */
public class ComparisonHelper {

    /**
     * Builds a comparator that compares elements by the {@link Comparable} values
     * the given selectors extract, in order. At least one selector is required.
     */
    public static Comparator compareBy(Function1... selectors) {

        // An empty selector list is rejected with IllegalArgumentException.
        if (selectors.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            return ComparisonsKt.compareBy(selectors);
        }
    }

    /**
     * Null sorts before any non-null value. The same reference, or two nulls, returns 0 without
     * calling compareTo.
     */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /**
     * Returns a when no further values are given. Example: maxOf(1f, 3f, 2f) returns 3f. Any NaN
     * makes the result NaN.
     */
    public static float maxOf(float a, float... b) {
        for (float c : b) {
            a = Math.max(a, c);
        }
        return a;
    }

    /**
     * Example: minOf(4f, 2f, 5f) returns 2f. Any NaN makes the result NaN.
     */
    public static float minOf(float a, float... b) {
        for (float c : b) {
            a = Math.min(a, c);
        }
        return a;
    }
}
