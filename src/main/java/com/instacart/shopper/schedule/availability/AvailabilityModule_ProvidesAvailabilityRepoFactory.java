/*
 * Dagger factory that builds an AvailabilityRepoImpl from three upstream providers: the
 * availability endpoint, the availability cache and the Availability JSON adapter factory. Each
 * get() call pulls a value from every provider and returns a new repository. Whether those parts
 * are shared between repositories is decided by the providers, not here.
 */
package com.instacart.shopper.schedule.availability;

import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

public final class AvailabilityModule_ProvidesAvailabilityRepoFactory implements Factory {


    public final AvailabilityModule_ProvidesAvailabilityEndpointFactory endpointProvider;


    public final DaggerScheduleComponent.ScheduleComponentImpl.AvailabilityCacheProvider cacheProvider;


    public final AvailabilityModule_ProvidesAvailabilityAdapterFactory jsonAdapterProvider;

    public AvailabilityModule_ProvidesAvailabilityRepoFactory(
            AvailabilityModule_ProvidesAvailabilityEndpointFactory endpointProvider2,
            DaggerScheduleComponent.ScheduleComponentImpl.AvailabilityCacheProvider cacheProvider2,
            AvailabilityModule_ProvidesAvailabilityAdapterFactory jsonAdapterProvider2) {
        this.endpointProvider = endpointProvider2;
        this.cacheProvider = cacheProvider2;
        this.jsonAdapterProvider = jsonAdapterProvider2;
    }

    /**
     * Factory is used raw, so each provider returns Object. The casts below throw
     * ClassCastException if a provider yields some other type.
     */
    @Override
    public Object get() {
        AvailabilityEndpoint endpoint = (AvailabilityEndpoint) endpointProvider.get();
        AvailabilityCache cache = (AvailabilityCache) cacheProvider.get();
        // This goes through the adapter factory, which asks Moshi for the adapter again on each
        // call.
        JsonAdapter jsonAdapter = (JsonAdapter) jsonAdapterProvider.get();
        return new AvailabilityRepoImpl(endpoint, cache, jsonAdapter);
    }
}
