package com.instacart.shopper.partner_pick.associate.edit;

import dagger.internal.Provider;

/**
 * Asks the parent for the repo on every get; no caching at this level.
 */
public final class DaggerPartnerPickAssociateEditComponent$PartnerPickAssociateEditComponentImpl$PartnerPickRepoProvider implements Provider {
    public final PartnerPickAssociateEditComponent$Parent parent;

    public DaggerPartnerPickAssociateEditComponent$PartnerPickAssociateEditComponentImpl$PartnerPickRepoProvider(PartnerPickAssociateEditComponent$Parent parent) {
        this.parent = parent;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return this.parent.partnerPickRepo();
    }
}
