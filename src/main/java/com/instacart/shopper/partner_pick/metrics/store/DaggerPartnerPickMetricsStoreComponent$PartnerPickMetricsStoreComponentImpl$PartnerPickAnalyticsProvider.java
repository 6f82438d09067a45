package com.instacart.shopper.partner_pick.metrics.store;

import dagger.internal.Provider;

/**
 * Forwards each get to the parent's analytics; nothing is cached here.
 */
public final class DaggerPartnerPickMetricsStoreComponent$PartnerPickMetricsStoreComponentImpl$PartnerPickAnalyticsProvider implements Provider {
    public final PartnerPickMetricsStoreComponent$Parent parent;

    public DaggerPartnerPickMetricsStoreComponent$PartnerPickMetricsStoreComponentImpl$PartnerPickAnalyticsProvider(PartnerPickMetricsStoreComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickAnalytics();
    }
}
