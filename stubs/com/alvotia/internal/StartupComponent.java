// Stand-in for the device-signal SDK's StartupComponent: a piece that registers its component names
// when the SDK starts, at a given priority, now or deferred.
package com.alvotia.internal;

import android.content.Context;

public interface StartupComponent {
    void registerComponents(Context context);

    boolean isDeferred();

    int getPriority();
}
