package com.instacart.shopper.partner_pick.metrics.associate;

import dagger.internal.Provider;

/**
 * Forwards each get to the parent's repo; any reuse of one instance is up to the parent.
 */
public final class DaggerPartnerPickMetricsAssociateComponent$PartnerPickMetricsAssociateComponentImpl$PartnerPickRepoProvider implements Provider {
    public final PartnerPickMetricsAssociateComponent$Parent parent;

    public DaggerPartnerPickMetricsAssociateComponent$PartnerPickMetricsAssociateComponentImpl$PartnerPickRepoProvider(PartnerPickMetricsAssociateComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickRepo();
    }
}
