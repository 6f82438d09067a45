package com.instacart.shopper.partner_pick.associate.list;

import dagger.internal.Provider;

/**
 * Forwards each get to the parent's analytics; any reuse of one instance is up to the parent.
 */
public final class DaggerPartnerPickAssociateListComponent$PartnerPickAssociateListComponentImpl$PartnerPickAnalyticsProvider implements Provider {
    public final PartnerPickAssociateListComponent$Parent parent;

    public DaggerPartnerPickAssociateListComponent$PartnerPickAssociateListComponentImpl$PartnerPickAnalyticsProvider(PartnerPickAssociateListComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickAnalytics();
    }
}
