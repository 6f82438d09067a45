/*
 * Bridges Android LocationListener callbacks to the listeners held by a LocationCollector. Each
 * callback passes a task to ThreadRunner.run together with the collector, and that task walks the
 * collector's listener list. A location is first run through the collector's locationFilter,
 * paired with the resulting details, and turned into one snapshot by the cache. Provider enable
 * and disable events reach every listener as onProviderChanged, with the provider name and true or
 * false.
 */
package com.alvotia.internal;

import android.location.Location;
import android.location.LocationListener;

import java.util.Iterator;

import kotlin.Pair;

public final class LocationForwarder implements LocationListener {
    public final LocationCollector hub;

    public LocationForwarder(LocationCollector locationCollector) {
        this.hub = locationCollector;
    }

    public static final void notifyLocation(LocationCollector locationCollector, Location location) {
        LocationDetails details = locationCollector.locationFilter.filter(location);
        LocationSnapshot snapshot = locationCollector.cache.createSnapshot(new Pair(location, details));
        Iterator it = locationCollector.listeners.iterator();
        while (it.hasNext()) {
            LocationUpdateListener locationCallbackHolder = (LocationUpdateListener) it.next();
            // The snapshot is created once per location, not once per listener, so every listener
            // receives the same instance.
            locationCallbackHolder.onLocation(snapshot);
        }
    }

    public static final void notifyProviderDisabled(LocationCollector locationCollector, String provider) {
        Iterator it = locationCollector.listeners.iterator();
        while (it.hasNext()) {
            LocationUpdateListener locationCallbackHolder = (LocationUpdateListener) it.next();
            locationCallbackHolder.onProviderChanged(provider, false);
        }
    }

    public static final void notifyProviderEnabled(LocationCollector locationCollector, String provider) {
        Iterator it = locationCollector.listeners.iterator();
        while (it.hasNext()) {
            LocationUpdateListener locationCallbackHolder = (LocationUpdateListener) it.next();
            locationCallbackHolder.onProviderChanged(provider, true);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationCollector locationCollector = this.hub;
        // The collector is copied to a local so the lambda captures only it and the location. The
        // notification runs wherever and whenever ThreadRunner executes the task, not necessarily
        // inside this callback.
        ThreadRunner.run(locationCollector, () -> notifyLocation(locationCollector, location));
    }

    @Override
    public final void onProviderDisabled(String provider) {
        LocationCollector locationCollector = this.hub;
        ThreadRunner.run(locationCollector, () -> notifyProviderDisabled(locationCollector, provider));
    }

    @Override
    public final void onProviderEnabled(String provider) {
        LocationCollector locationCollector = this.hub;
        ThreadRunner.run(locationCollector, () -> notifyProviderEnabled(locationCollector, provider));
    }
}
