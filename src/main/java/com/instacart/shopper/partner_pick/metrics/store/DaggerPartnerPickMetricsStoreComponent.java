package com.instacart.shopper.partner_pick.metrics.store;

import dagger.internal.Provider;

public final class DaggerPartnerPickMetricsStoreComponent {
  public static final class PartnerPickMetricsStoreComponentImpl {
    /**
     * Forwards each get to the parent's analytics; nothing is cached here.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickMetricsStoreComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickMetricsStoreComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickAnalytics();
        }
    }

    /**
     * Asks the parent for the repo on every get; no caching at this level.
     */
    public static final class PartnerPickRepoProvider implements Provider {
        public final PartnerPickMetricsStoreComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickMetricsStoreComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
