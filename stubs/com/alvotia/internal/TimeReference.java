// Stands in for the device-signal SDK's TimeReference: the latest time reading (epoch milliseconds)
// that the SDK took, or null before the first.
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeReference {
    public static final AtomicReference<Long> latest = new AtomicReference<>();

    private TimeReference() {
    }
}
