// Stand-in for the device-signal SDK's preference value codec (its hidden encoding is not written
// here). It gives null, which the store reads as "keep the value as it is".
package com.alvotia.internal;

public final class ValueCodec {
    private ValueCodec() {
    }

    public static String encode(String value) {
        return null;
    }

    public static String decode(String value) {
        return null;
    }
}
