/*
 * Reports whether the gps and network providers are usable, as a LocationInfo holding a
 * ProviderStatus, but only when the PermissionChecker grants access. Without permission, collect
 * dispatches a DataCollectionDisabledException failure carrying the signal name, and never queries
 * the collector. Exceptions thrown while querying the providers also become failure results.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocationSignal implements Collector {

    public final Lazy nameLazy;
    public final LocationCollector locationCollector;
    public final PermissionChecker permissions;

    public LocationSignal(LocationCollector locationCollector, PermissionChecker permissions) {
        this.nameLazy = LazyKt.lazy(LocationNameInit.INSTANCE);
        this.locationCollector = locationCollector;
        this.permissions = permissions;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        if (!this.permissions.isGranted()) {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new DataCollectionDisabledException((String) this.nameLazy.getValue())), continuation);
            // The early return keeps the continuation to a single result for this call.
            return;
        }
        Object result;
        try {
            String name = (String) this.nameLazy.getValue();
            LocationCollector locationCollector = this.locationCollector;
            // ProviderStatus takes the gps flag first and the network flag second.
            result = new LocationInfo(name, new ProviderStatus(locationCollector.isProviderUsable("gps"), locationCollector.isProviderUsable("network")));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
