/*
 * Builds a PartnerPickAssociateEditVM on demand by pulling its resources, repo, analytics and
 * associate from injected providers. The associate comes from an InstanceFactory, so every built
 * model receives the single associate bound to that factory.
 */
package com.instacart.shopper.partner_pick.associate.edit;

import android.content.res.Resources;

import com.instacart.shopper.partner_pick.PartnerPickAnalytics;
import com.instacart.shopper.partner_pick.PartnerPickAssociate;
import com.instacart.shopper.partner_pick.PartnerPickRepo;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PartnerPickAssociateEditVM_Factory implements Factory {
    public final Provider analyticsProvider;
    public final InstanceFactory associateProvider;
    public final Provider repoProvider;
    public final Provider resourcesProvider;

    /**
     * The associate comes first here but last in the VM constructor, so get reorders the values.
     */
    public PartnerPickAssociateEditVM_Factory(InstanceFactory associate, Provider resources, Provider partnerPickRepo, Provider partnerPickAnalytics) {
        this.resourcesProvider = resources;
        this.repoProvider = partnerPickRepo;
        this.analyticsProvider = partnerPickAnalytics;
        this.associateProvider = associate;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        // Each call resolves all four providers again, so an unscoped provider yields a fresh
        // dependency per VM; a provider returning the wrong type throws ClassCastException at its
        // cast.
        return new PartnerPickAssociateEditVM((Resources) this.resourcesProvider.get(), (PartnerPickRepo) this.repoProvider.get(), (PartnerPickAnalytics) this.analyticsProvider.get(), (PartnerPickAssociate) this.associateProvider.get());
    }
}
