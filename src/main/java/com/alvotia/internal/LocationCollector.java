/*
 * Tracks device location for the SDK through Android's LocationManager. Listeners register and
 * unregister through ThreadRunner.runOn, and the first listener starts passive updates while the
 * last one leaving stops them. It also answers one-off queries: whether location is on, the last
 * known fix, a single fresh fix, and whether a GPS test provider can be added. Each provider check
 * goes through isProviderUsable, which ties the passive and gps providers to fine location
 * permission and other providers to coarse permission. start, reset and markStopped move the
 * shared SdkState between running, cleared and stopped.
 */
package com.alvotia.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class LocationCollector implements Lifecycle2 {
    /**
     * Five minutes, 300000 ms, the passive update interval used when the remote config has no
     * value under PASSIVE_INTERVAL_KEY.
     */
    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5L);
    public static final String PASSIVE_INTERVAL_KEY = (String) ConstantsHolder.passiveIntervalKey.getValue();
    public static final String PASSIVE_DISTANCE_KEY = (String) ConstantsHolder.passiveDistanceKey.getValue();
    public SdkState state;
    /**
     * Not synchronized here; the instance methods only change it inside ThreadRunner.runOn tasks,
     * and its emptiness decides whether passive updates are registered.
     */
    public final LinkedHashSet<LocationUpdateListener> listeners = new LinkedHashSet<>();
    public final Executor backgroundExecutor;
    public final LocationManager locationManager;
    public final LocationForwarder locationCallback;
    public final LocationSnapshotFactory cache;
    public final Dispatcher executor;
    public final ErrorReporter2 reporter;
    public final PermissionChecker permissionChecker;
    public final RemoteConfig config;
    public final LocationInspector locationFilter;

    public LocationCollector(Context context, Dispatcher executor, ErrorReporter2 reporter, PermissionChecker permissionChecker, RemoteConfig config, LocationInspector locationFilter) {
        this.executor = executor;
        this.reporter = reporter;
        this.permissionChecker = permissionChecker;
        this.config = config;
        this.locationFilter = locationFilter;
        // Starts in InitialState; start sets RunningState, markStopped sets StoppedState, and
        // resetState sets ClearedState.
        this.state = InitialState.INSTANCE;
        this.backgroundExecutor = DispatcherExecutors.asExecutor(executor);
        this.locationManager = (LocationManager) context.getSystemService("location");
        this.cache = new LocationSnapshotFactory(permissionChecker);
        this.locationCallback = new LocationForwarder(this);
    }

    @Override
    public Dispatcher getExecutor() {
        return executor;
    }

    @Override
    public SdkState getState() {
        return state;
    }

    @Override
    public void markStopped() {
        state = StoppedState.INSTANCE;
    }

    public static final void resumeListening(LocationCollector locationCollector) {
        // Updates are only re-requested when someone is still listening, so a start with no
        // listeners registers nothing.
        if (!locationCollector.listeners.isEmpty() && locationCollector.isProviderUsable("passive")) {
            locationCollector.requestPassiveUpdates();
        }
    }

    // Interval and minimum distance come from the remote config, with defaults
    public void requestPassiveUpdates() {
        if (isProviderUsable("passive")) {
            // Both values are read from the current JSON snapshot; with no keys set this gives
            // 300000 ms and 200.0 m.
            long intervalMillis = ((JSONObject) config.snapshot.get()).optLong(PASSIVE_INTERVAL_KEY, UPDATE_INTERVAL_MILLIS);
            float minDistance = (float) ((JSONObject) config.snapshot.get()).optDouble(PASSIVE_DISTANCE_KEY, 200.0F);
            // Updates arrive on the Looper of the dispatcher's handler and go to the shared
            // LocationForwarder, which is also the object removeUpdates later detaches.
            locationManager.requestLocationUpdates("passive", intervalMillis, minDistance, locationCallback, executor.handler.getLooper());
        }
    }

    public static final void resetState(LocationCollector locationCollector, Function0 onCompleted) {
        // Listeners are cleared before the updates are removed, and onCompleted runs only after
        // the state has become ClearedState.
        locationCollector.listeners.clear();
        if (locationCollector.permissionChecker.hasFineLocation()) {
            // removeUpdates is only called while fine location is held, the same permission the
            // passive provider needed to register.
            locationCollector.locationManager.removeUpdates(locationCollector.locationCallback);
        }
        locationCollector.state = ClearedState.INSTANCE;
        onCompleted.invoke();
    }

    public static final void addListenerInternal(LocationCollector locationCollector, LocationUpdateListener listener) {
        // Only the first listener triggers a request; later listeners join the existing
        // registration. The request is made before the add, while the set is still empty.
        if (locationCollector.listeners.isEmpty()) {
            locationCollector.requestPassiveUpdates();
        }
        locationCollector.listeners.add(listener);
    }

    public static final void removeListenerInternal(LocationCollector locationCollector, LocationUpdateListener listener) {
        locationCollector.listeners.remove(listener);
        // Updates are dropped only when the last listener leaves.
        if (locationCollector.listeners.isEmpty() && locationCollector.permissionChecker.hasFineLocation()) {
            locationCollector.locationManager.removeUpdates(locationCollector.locationCallback);
        }
    }

    @Override
    public void start() {
        state = RunningState.INSTANCE;
        // The state becomes RunningState at once on the calling thread, while re-registering runs
        // later through ThreadRunner.runOn.
        ThreadRunner.runOn(this, () -> resumeListening(this));
    }

    @Override
    public void reset(ResetCallback onCompleted) {
        ThreadRunner.runOn(this, () -> resetState(this, onCompleted));
    }

    public boolean isLocationAvailable() {
        // LocationManager.isLocationEnabled exists from API 28; on the other branch, location
        // counts as on when either gps or network is usable with its permission.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
            return locationManager.isLocationEnabled();
        }
        return isProviderUsable("gps") || isProviderUsable("network");
    }

    public LocationSnapshot getLastKnownLocation(String provider) {
        if (!isProviderUsable(provider)) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            LocationDetails details = locationFilter.inspect(location);
            // A null fix gives null rather than a snapshot; a non-null fix is paired with the
            // inspector's details and built into a LocationSnapshot.
            return location != null ? cache.create(new Pair<>(location, details)) : null;
        } catch (Throwable e) {
            // Any failure, including a SecurityException from the system, is reported and turned
            // into a null result.
            reporter.reportError(e, false);
            return null;
        }
    }

    /**
     * true means a request was issued, not that a fix arrived; the fix or its absence reaches
     * callback through SingleUpdateHandler.
     */
    public boolean requestSingleLocation(String provider, SingleLocationCallback callback) {
        if (!isProviderUsable(provider)) {
            return false;
        }

        SingleUpdateHandler listener = new SingleUpdateHandler(callback, this);
        // getCurrentLocation exists from API 30 and delivers on the background executor built from
        // the dispatcher; the older path delivers on the handler's Looper.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            LocationCollectorHelper1.getCurrentLocation(locationManager, provider, backgroundExecutor, location -> invokeLocationCallback(listener, location));
        } else {
            locationManager.requestSingleUpdate(provider, location -> invokeCallback(listener, location), executor.handler.getLooper());
        }

        return true;
    }

    public static final void invokeCallback(Function1 function, Location location) {
        function.invoke(location);
    }

    public static final void invokeLocationCallback(Function1 function, Location location) {
        function.invoke(location);
    }

    public void addTestProvider() {
        // Registers a "gps" test provider that needs no network, satellite or cell and has no
        // cost, but supports altitude, speed and bearing. Android throws SecurityException here
        // unless the app is allowed to mock locations.
        locationManager.addTestProvider("gps", false, false, false, false, true, true, true, 1, 1);
    }

    public void removeTestProvider() {
        locationManager.removeTestProvider("gps");
    }

    public boolean isProviderUsable(String provider) {
        // The passive provider needs only fine location permission and is not checked for being
        // enabled; gps needs fine permission and must be enabled, and any other provider needs
        // coarse permission and must be enabled.
        if ("passive".equals(provider)) {
            return permissionChecker.hasFineLocation();
        } else if ("gps".equals(provider)) {
            return permissionChecker.hasFineLocation() && locationManager.isProviderEnabled(provider);
        } else {
            return permissionChecker.hasCoarseLocation() && locationManager.isProviderEnabled(provider);
        }
    }

    public void addListener(LocationUpdateListener listener) {
        // The listener set is changed only inside the runOn task, never on the caller's thread.
        ThreadRunner.runOn(this, () -> addListenerInternal(this, listener));
    }

    public void removeListener(LocationUpdateListener listener) {
        ThreadRunner.runOn(this, () -> removeListenerInternal(this, listener));
    }
}
