package com.instacart.shopper.partner_pick.associate.edit;

import dagger.internal.Provider;

/**
 * Hands out the parent's analytics on each get; nothing is cached here, so reuse depends on the
 * parent.
 */
public final class DaggerPartnerPickAssociateEditComponent$PartnerPickAssociateEditComponentImpl$PartnerPickAnalyticsProvider implements Provider {
    public final PartnerPickAssociateEditComponent$Parent parent;

    public DaggerPartnerPickAssociateEditComponent$PartnerPickAssociateEditComponentImpl$PartnerPickAnalyticsProvider(PartnerPickAssociateEditComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickAnalytics();
    }
}
