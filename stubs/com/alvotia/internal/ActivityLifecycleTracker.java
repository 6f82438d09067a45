// Stands in for the device-signal SDK's ActivityLifecycleTracker: follows the app's started
// activities. When the first one starts, a session begins (a new session id, unless one is still
// held) and the listeners are told; when the last one stops, the session is reset after the SDK's
// timeout.
package com.alvotia.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.UUID;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            SdkLifecycle.serialExecutor.post(ActivityLifecycleTracker::enterForeground);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            SdkLifecycle.reset();
        }
    }

    private static void enterForeground() {
        if (SdkLifecycle.sessionId == null) {
            SdkLifecycle.sessionId = UUID.randomUUID().toString();
        }
        SdkLifecycle.updateState();
        for (SessionListener listener : new ArrayList<>(SdkLifecycle.listeners)) {
            listener.onResume();
        }
        for (SensorListener listener : new ArrayList<>(SdkLifecycle.sensorListeners)) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
