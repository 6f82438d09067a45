package com.alvotia.internal;

public abstract class IntHelper {
    /**
     * One step of a hash: a plus b, times c.
     */
    public static int combine(int a, int b, int c) {
        return (Integer.hashCode(a) + b) * c;
    }
}
