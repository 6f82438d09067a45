/*
 * Gathers two mock-location hints into one MockLocationResult: whether a synthetic Location keeps
 * its coordinates and mock flag, and whether a GPS test provider can be added through
 * LocationCollector. The second probe runs only when ProbeGate is not blocked. The outcome is
 * delivered to the callback once through ResultDispatcher2.
 */
package com.alvotia.internal;

import android.location.Location;

import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class MockLocationCollector implements Collector {
    public final SecureRandom random;
    public final ProbeGate signalSource;
    public final MockLocationConfig config;
    public final Lazy nameLazy;
    public final LocationCollector locationCollector;

    public MockLocationCollector(SecureRandom random, LocationCollector locationCollector, ProbeGate signal, MockLocationConfig provider) {
        this.random = random;
        this.locationCollector = locationCollector;
        this.signalSource = signal;
        this.config = provider;
        this.nameLazy = LazyKt.lazy(MockLocationSignalName.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask task, Continuation2 callback) {
        Object result;
        try {
            String name = (String) this.nameLazy.getValue();
            boolean locationMocked = this.isLocationMocked();
            // Three outcomes: true when the test provider was added, false when the gate is
            // blocked or Android refused with SecurityException, and null when any other throwable
            // escapes.
            Boolean testProviderAdded = null;
            try {
                boolean added = false;
                // Probes whether a GPS test provider can be added
                if (!this.signalSource.isBlocked()) {
                    try {
                        this.locationCollector.addTestProvider();
                        added = true;
                        // Removal follows at once, so a successful probe leaves no test provider
                        // in place.
                        this.locationCollector.removeTestProvider();
                    } catch (SecurityException ignored) {
                    }
                }
                testProviderAdded = added;
            } catch (Throwable ignored) {
            }

            MockDetectionSignals detectionSignals = new MockDetectionSignals(locationMocked, testProviderAdded);
            result = new MockLocationResult(name, detectionSignals);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        ResultDispatcher2.deliver(result, callback);
    }

    // Checks whether a random location keeps its coordinates and its mock flag
    public final boolean isLocationMocked() {
        // The random doubles fall in [0, 1); for example, 0.42 written and 0.42 read back gives
        // false on the final comparison.
        Location mockLocation = new Location("");
        double latitude = this.random.nextDouble();
        double longitude = this.random.nextDouble();
        mockLocation.setLatitude(latitude);
        mockLocation.setLongitude(longitude);
        // setMock and isMock exist from API 31; there a Location that refuses the mock flag counts
        // as mocked at once.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            MockLocationCollectorHelper0.markAsMock(mockLocation);
            boolean markedMock = mockLocation.isMock();
            config.getClass();
            if (!markedMock) {
                return true;
            }
        }
        // Either coordinate reading back different from what was written gives true.
        return mockLocation.getLatitude() != latitude || mockLocation.getLongitude() != longitude;
    }
}
