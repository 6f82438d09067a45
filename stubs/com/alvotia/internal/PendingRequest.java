// Stands in for the device-signal SDK's PendingRequest: the timeout task of one request. Its state
// starts at 0; whoever moves it on first (the result, to 3, or the timeout) wins, and the timeout
// runs its action only if it moved the state itself.
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingRequest implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);
    private final Runnable onTimeout;

    public PendingRequest(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        if (state.compareAndSet(0, 1)) {
            onTimeout.run();
        }
    }
}
