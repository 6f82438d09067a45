package com.alvotia.internal;

public abstract class StringHelper {
    /**
     * One step of a hash: the value's hash plus first, times second.
     */
    public static int combine(String value, int first, int second) {
        return (value.hashCode() + first) * second;
    }
}
