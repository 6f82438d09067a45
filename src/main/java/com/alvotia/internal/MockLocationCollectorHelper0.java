/*
 * Sets the mock flag on a Location through Location.setMock, which exists from API 31.
 */
package com.alvotia.internal;

import android.location.Location;

public final class MockLocationCollectorHelper0 {
    public static void markAsMock(Location location) {
        location.setMock(true);
    }
}
