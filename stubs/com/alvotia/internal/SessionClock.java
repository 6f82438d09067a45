// Stands in for the device-signal SDK's SessionClock: the time (epoch milliseconds) the current
// session started, or null before one has.
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionClock {
    public static final AtomicReference<Long> startTime = new AtomicReference<>();

    private SessionClock() {
    }
}
