/*
 * Dagger factory for ReadAvailabilityVM. It combines an availability repository from the repo
 * factory with a true-time clock and a themed context. Each get() builds a new repository through
 * the factory chain. The clock and the context are read straight from each provider's parent
 * component rather than through a provider get() call.
 */
package com.instacart.shopper.schedule.availability.read;

import androidx.appcompat.view.ContextThemeWrapper;

import com.instacart.telvaren.v2.util.ISTrueTimeImpl;
import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.instacart.shopper.schedule.availability.AvailabilityModule_ProvidesAvailabilityRepoFactory;
import com.instacart.shopper.schedule.availability.AvailabilityRepo;

import dagger.internal.Factory;

public final class ReadAvailabilityVM_Factory implements Factory {


    public final AvailabilityModule_ProvidesAvailabilityRepoFactory repoProvider;

    /**
     * Only its parent field is read. It supplies the ISTrueTimeImpl clock passed to the view
     * model.
     */
    public final DaggerScheduleComponent.ScheduleComponentImpl.TrueTimeProvider trueTimeProvider;

    /**
     * Only its parent field is read. It supplies the ContextThemeWrapper passed to the view model.
     */
    public final DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider;

    public ReadAvailabilityVM_Factory(AvailabilityModule_ProvidesAvailabilityRepoFactory repoProvider2,
                                      DaggerScheduleComponent.ScheduleComponentImpl.TrueTimeProvider trueTimeProvider2,
                                      DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider2) {

        this.repoProvider = repoProvider2;
        this.trueTimeProvider = trueTimeProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public Object get() {
        // Triggers the full repo factory chain: endpoint, cache and JSON adapter.
        AvailabilityRepo repo = (AvailabilityRepo) repoProvider.get();
        // Reads trueTime() on the parent component, skipping this provider's own get().
        ISTrueTimeImpl trueTime = trueTimeProvider.parent.trueTime();
        ContextThemeWrapper context = contextProvider.parent.context();
        return new ReadAvailabilityVM(repo, trueTime, context);
    }
}
