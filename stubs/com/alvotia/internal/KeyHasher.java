// Stand-in for the device-signal SDK's preference key hasher (its hidden scheme is not written
// here). It gives null, which the store reads as "keep the key as it is".
package com.alvotia.internal;

public final class KeyHasher {
    private KeyHasher() {
    }

    public static String hash(String key) {
        return null;
    }
}
