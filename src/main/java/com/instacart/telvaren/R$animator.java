package com.instacart.telvaren;

/**
 * Holds IDs for animator resources. Each int is an opaque handle that Android resource lookups
 * accept, not a duration or an index.
 */
public final class R$animator {
    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * be switch case labels or annotation values, so compare them with if/else instead.
     */
    public static int slide_in_right = 2130837555;
    public static int slide_out_right = 2130837556;

    /**
     * The private constructor means the class is only ever a namespace for its static fields.
     */
    private R$animator() {
    }
}
