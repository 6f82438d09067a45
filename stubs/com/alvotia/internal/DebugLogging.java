// Stand-in for the device-signal SDK's DebugLogging switch: whether its debug warnings are logged.
// Off unless the app turns it on.
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DebugLogging {
    public static final AtomicBoolean ENABLED = new AtomicBoolean(false);

    private DebugLogging() {
    }
}
