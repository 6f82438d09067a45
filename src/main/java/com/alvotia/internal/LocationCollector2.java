package com.alvotia.internal;

import android.location.Location;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocationCollector2 implements Collector {

    public final LocationProvider client;
    public final Lazy lazyName;

    public LocationCollector2(LocationProvider fusedLocationProviderClient) {
        client = fusedLocationProviderClient;
        lazyName = LazyKt.lazy(LocationNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        Object successResult;

        try {
            String locationText = null;
            // Below API 31 locationText stays null and the item carries no location text.
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                Location location = new Location("");
                location.isMock();
                locationText = location.toString();
            }

            String name = (String) lazyName.getValue();
            // The item and its snapshot hold the same text. Any exception above is wrapped as a
            // failure instead of being thrown.
            successResult = new NamedLazyItem(name, locationText, new ValueProvider(new LocationSnapshot(locationText)));
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        ResultDispatcher2.dispatch(successResult, continuation);
    }
}
