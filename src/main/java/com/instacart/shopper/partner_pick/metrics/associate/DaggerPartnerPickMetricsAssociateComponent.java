package com.instacart.shopper.partner_pick.metrics.associate;

import dagger.internal.Provider;

public final class DaggerPartnerPickMetricsAssociateComponent {
  public static final class PartnerPickMetricsAssociateComponentImpl {
    /**
     * Forwards each get to the parent's repo; any reuse of one instance is up to the parent.
     */
    public static final class PartnerPickRepoProvider implements Provider {
        public final PartnerPickMetricsAssociateComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickMetricsAssociateComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }

    /**
     * Supplies the parent's Resources on each get; nothing is held here.
     */
    public static final class ResourcesProvider implements Provider {
        public final PartnerPickMetricsAssociateComponent.Parent parent;

        public ResourcesProvider(PartnerPickMetricsAssociateComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.resources();
        }
    }
  }
}
