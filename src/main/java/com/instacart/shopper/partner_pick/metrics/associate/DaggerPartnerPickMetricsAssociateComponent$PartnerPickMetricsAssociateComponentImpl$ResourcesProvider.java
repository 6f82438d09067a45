package com.instacart.shopper.partner_pick.metrics.associate;

import dagger.internal.Provider;

/**
 * Supplies the parent's Resources on each get; nothing is held here.
 */
public final class DaggerPartnerPickMetricsAssociateComponent$PartnerPickMetricsAssociateComponentImpl$ResourcesProvider implements Provider {
    public final PartnerPickMetricsAssociateComponent$Parent parent;

    public DaggerPartnerPickMetricsAssociateComponent$PartnerPickMetricsAssociateComponentImpl$ResourcesProvider(PartnerPickMetricsAssociateComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.resources();
    }
}
