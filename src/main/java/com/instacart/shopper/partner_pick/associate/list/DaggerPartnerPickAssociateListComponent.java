package com.instacart.shopper.partner_pick.associate.list;

import dagger.internal.Provider;

public final class DaggerPartnerPickAssociateListComponent {
  public static final class PartnerPickAssociateListComponentImpl {
    /**
     * Forwards each get to the parent's analytics; any reuse of one instance is up to the parent.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickAssociateListComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickAssociateListComponent.Parent parent) {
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
        public final PartnerPickAssociateListComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickAssociateListComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
