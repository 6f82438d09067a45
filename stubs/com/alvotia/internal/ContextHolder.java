// Stands in for the device-signal SDK's ContextHolder: the application context (null before the SDK
// has one) and the clocks the SDK reads.
package com.alvotia.internal;

import android.content.Context;
import android.os.SystemClock;

public class ContextHolder {
    public final Context context;

    public ContextHolder() {
        this(AppContextHolder.context);
    }

    public ContextHolder(Context context) {
        this.context = context;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
