/*
 * Holds process-wide SDK session state in static fields: whether a session id is set, the sensor
 * and session listener sets, and the activity lifecycle tracker. Listener changes and the delayed
 * state update are posted to one serial Dispatcher and not applied on the caller's thread.
 * initialize registers ActivityLifecycleTracker with the Application at most once per process and
 * moves that work to the main looper when called from another thread. reset clears the session id
 * at once but updates the published state only ten seconds later.
 */
package com.alvotia.internal;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SdkLifecycle {
    /**
     * Ten seconds, 10000 ms, the delay reset waits before updateState runs.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public static final AtomicReference<ApiIdentity> state = new AtomicReference<>(NoSessionIdentity.INSTANCE);
    public static final AtomicBoolean callbacksRegistered = new AtomicBoolean(false);
    public static final Dispatcher serialExecutor = new Dispatcher(WorkerLooperSource.INSTANCE, true);
    /**
     * Plain static and not atomic; updateState reads it when it runs, not when reset was called.
     */
    public static String sessionId;
    public static final LinkedHashSet<SensorListener> sensorListeners = new LinkedHashSet<>();
    public static final LinkedHashSet<SessionListener> listeners = new LinkedHashSet<>();
    public static final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker();

    public static final void updateState() {
        // If a session id was set again before the delayed update runs, the state stays
        // SessionIdentity.
        state.set(sessionId != null ? SessionIdentity.INSTANCE : NoSessionIdentity.INSTANCE);
    }

    public static final void addSensorListenerInternal(SensorListener listener) {
        sensorListeners.add(listener);
    }

    public static final void removeSensorListenerInternal(SensorListener listener) {
        sensorListeners.remove(listener);
    }

    public static final void addListenerInternal(SessionListener listener) {
        listeners.add(listener);
    }

    public static final void removeListenerInternal(SessionListener listener) {
        listeners.remove(listener);
    }

    public static final void registerLifecycleCallbacks(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            // Only an Application can take activity lifecycle callbacks; any other application
            // context makes registration a no-op.
            Application application = (Application) (appContext instanceof Application ? appContext : null);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Throwable e) {
        }
    }

    // Registers the activity callbacks once, always on the main thread
    public static void initialize(Context context) {
        try {
            // The flag flips before registration, so a later failure or a non-Application context
            // is never retried in this process.
            if (callbacksRegistered.compareAndSet(false, true)) {
                if (Looper.getMainLooper().equals(Looper.myLooper())) {
                    registerLifecycleCallbacks(context);
                } else {
                    // A new Dispatcher on the main looper is built for this one post.
                    new Dispatcher(MainLooperSource.INSTANCE, true).post(() -> registerLifecycleCallbacks(context));
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void addSensorListener(SensorListener listener) {
        // All four listener operations post to the same serial executor, so adds and removes apply
        // in the order they were posted.
        serialExecutor.post(() -> addSensorListenerInternal(listener));
    }

    public static void removeSensorListener(SensorListener listener) {
        serialExecutor.post(() -> removeSensorListenerInternal(listener));
    }

    public static void addListener(SessionListener listener) {
        serialExecutor.post(() -> addListenerInternal(listener));
    }

    public static void removeListener(SessionListener listener) {
        serialExecutor.post(() -> removeListenerInternal(listener));
    }

    // Clears the session and updates the state after the timeout
    public static void reset() {
        sessionId = null;
        serialExecutor.postDelayed(timeoutMillis, () -> updateState());
    }
}
