package com.instacart.shopper.partner_pick.associate.list;

import dagger.internal.Provider;

/**
 * Asks the parent for the repo on every get; no caching at this level.
 */
public final class DaggerPartnerPickAssociateListComponent$PartnerPickAssociateListComponentImpl$PartnerPickRepoProvider implements Provider {
    public final PartnerPickAssociateListComponent$Parent parent;

    public DaggerPartnerPickAssociateListComponent$PartnerPickAssociateListComponentImpl$PartnerPickRepoProvider(PartnerPickAssociateListComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickRepo();
    }
}
