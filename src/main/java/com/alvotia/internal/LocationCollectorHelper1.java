/*
 * Calls LocationManager.getCurrentLocation, which exists from API 30, with no cancellation signal,
 * so the request cannot be cancelled and its single result goes to the consumer on the given
 * executor.
 */
package com.alvotia.internal;

import android.location.Location;
import android.location.LocationManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class LocationCollectorHelper1 {
    public static void getCurrentLocation(LocationManager locationManager, String str, Executor executor, Consumer<Location> consumer) {
        locationManager.getCurrentLocation(str, null, executor, consumer);
    }
}
