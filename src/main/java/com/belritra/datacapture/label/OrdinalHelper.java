package com.belritra.datacapture.label;

public abstract class OrdinalHelper {
    public static final int[] VALUES = {1, 2, 3, 4};

    // Converts a one-based constant to its zero-based ordinal.
    public static int ordinal(int value) {
        // Zero has no zero-based ordinal, and throw null raises NullPointerException. Example: 3
        // gives 2.
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
