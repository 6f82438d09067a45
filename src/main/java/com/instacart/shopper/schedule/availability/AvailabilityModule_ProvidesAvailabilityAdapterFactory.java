/*
 * Dagger factory that asks the component's Moshi instance for an Availability JSON adapter each
 * time get() is called, without caching the result here.
 */
package com.instacart.shopper.schedule.availability;

import com.instacart.shopper.data.availability.Availability;
import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.squareup.moshi.internal.Util;

import dagger.internal.Factory;

public final class AvailabilityModule_ProvidesAvailabilityAdapterFactory implements Factory {


    public final DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider;

    public AvailabilityModule_ProvidesAvailabilityAdapterFactory(DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider) {

        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        // NO_ANNOTATIONS requests the unqualified adapter for Availability.
        return moshiProvider.get().adapter(Availability.class, Util.NO_ANNOTATIONS, null);
    }
}
