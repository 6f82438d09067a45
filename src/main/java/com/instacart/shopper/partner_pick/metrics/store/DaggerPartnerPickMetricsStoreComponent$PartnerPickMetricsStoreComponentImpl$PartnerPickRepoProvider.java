package com.instacart.shopper.partner_pick.metrics.store;

import dagger.internal.Provider;

/**
 * Asks the parent for the repo on every get; no caching at this level.
 */
public final class DaggerPartnerPickMetricsStoreComponent$PartnerPickMetricsStoreComponentImpl$PartnerPickRepoProvider implements Provider {
    public final PartnerPickMetricsStoreComponent$Parent parent;

    public DaggerPartnerPickMetricsStoreComponent$PartnerPickMetricsStoreComponentImpl$PartnerPickRepoProvider(PartnerPickMetricsStoreComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickRepo();
    }
}
