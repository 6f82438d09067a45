package com.instacart.shopper.partner_pick.associate.edit;

import dagger.internal.Provider;

public final class DaggerPartnerPickAssociateEditComponent {
  public static final class PartnerPickAssociateEditComponentImpl {
    /**
     * Hands out the parent's analytics on each get; nothing is cached here, so reuse depends on the
     * parent.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickAssociateEditComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickAssociateEditComponent.Parent parent) {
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
        public final PartnerPickAssociateEditComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickAssociateEditComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
