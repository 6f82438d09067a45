/*
 * Abstract base whose subclasses each supply a string through label().
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class Labeled {

    static {
        LazyKt.lazy(LabeledInitializer.INSTANCE);
    }

    public abstract String label();
}
