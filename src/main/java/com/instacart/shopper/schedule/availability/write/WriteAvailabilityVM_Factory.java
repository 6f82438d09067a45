/*
 * Dagger factory for WriteAvailabilityVM. It pairs a repository built through the availability
 * repo factory with a themed context taken from the context provider's parent component. Unlike
 * the read factory, it supplies no clock.
 */
package com.instacart.shopper.schedule.availability.write;

import androidx.appcompat.view.ContextThemeWrapper;

import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.instacart.shopper.schedule.availability.AvailabilityModule_ProvidesAvailabilityRepoFactory;
import com.instacart.shopper.schedule.availability.AvailabilityRepo;

import dagger.internal.Factory;

public final class WriteAvailabilityVM_Factory implements Factory {


    public final AvailabilityModule_ProvidesAvailabilityRepoFactory repoProvider;

    public final DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider;

    public WriteAvailabilityVM_Factory(AvailabilityModule_ProvidesAvailabilityRepoFactory repoProvider2,
                                       DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider2) {

        this.repoProvider = repoProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public Object get() {
        // Each call yields the repo factory's result, which is a new AvailabilityRepoImpl, so
        // separate view models do not share a repository through this path.
        AvailabilityRepo repo = (AvailabilityRepo) repoProvider.get();
        // Reads context() on the parent component directly instead of calling this provider's
        // get().
        ContextThemeWrapper context = contextProvider.parent.context();
        return new WriteAvailabilityVM(repo, context);
    }
}
