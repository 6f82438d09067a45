/*
 * Builds a PartnerPickMetricsStoreVM from a repo and an analytics object supplied through the
 * metrics store component's nested providers. The repo comes through its provider's get, while
 * analytics is taken directly from the parent component held by the analytics provider.
 */
package com.instacart.shopper.partner_pick.metrics.store;

import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl;
import com.instacart.shopper.partner_pick.PartnerPickRepo;

import dagger.internal.Factory;

public final class PartnerPickMetricsStoreVM_Factory implements Factory<PartnerPickMetricsStoreVM> {

    public final DaggerPartnerPickMetricsStoreComponent.PartnerPickMetricsStoreComponentImpl.PartnerPickAnalyticsProvider analyticsProvider;
    public final DaggerPartnerPickMetricsStoreComponent.PartnerPickMetricsStoreComponentImpl.PartnerPickRepoProvider repoProvider;

    public PartnerPickMetricsStoreVM_Factory(DaggerPartnerPickMetricsStoreComponent.PartnerPickMetricsStoreComponentImpl.PartnerPickRepoProvider partnerPickRepo, DaggerPartnerPickMetricsStoreComponent.PartnerPickMetricsStoreComponentImpl.PartnerPickAnalyticsProvider partnerPickAnalytics) {
        this.repoProvider = partnerPickRepo;
        this.analyticsProvider = partnerPickAnalytics;
    }

    @Override // dagger.internal.Provider
    public final PartnerPickMetricsStoreVM get() {
        // Resolves the repo first; the cast throws ClassCastException if the provider yields
        // another type.
        PartnerPickRepo repo = (PartnerPickRepo)repoProvider.get();
        // Reads analytics from the parent's partnerPickAnalytics method, bypassing the provider's
        // own get; a null parent throws NullPointerException.
        PartnerPickAnalyticsImpl analytics = analyticsProvider.parent.partnerPickAnalytics();
        return new PartnerPickMetricsStoreVM(repo, analytics);
    }
}
