/*
 * Holds a mutable map seeded with one entry, whose key and value are resolved from the lazy
 * registry at construction; callers can add more entries.
 */
package com.alvotia.internal;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DefaultMap {
    public final Map map;

    public DefaultMap() {
        Pair[] pairs = new Pair[1];
        String key = (String) LazyRegistry.defaultMapKey.getValue();
        String value = (String) LazyRegistry.defaultMapValue.getValue();
        pairs[0] = new Pair(key, value);
        this.map = MapsKt.mutableMapOf(pairs);
    }
}
