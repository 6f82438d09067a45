/*
 * Builds a PartnerPickMetricsAssociateVM by reading a repo, resources, an associate id and an
 * associate name from four providers on each get call.
 */
package com.instacart.shopper.partner_pick.metrics.associate;

import android.content.res.Resources;

import com.instacart.shopper.partner_pick.PartnerPickRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnerPickMetricsAssociateVM_Factory implements Factory<PartnerPickMetricsAssociateVM> {
    public final Provider associateNameProvider;
    public final Provider associateIdProvider;
    public final Provider repoProvider;
    public final Provider resourcesProvider;

    /**
     * The associate name comes first in this parameter list but last in the VM constructor, so
     * these arguments must not be matched to the VM's order.
     */
    public PartnerPickMetricsAssociateVM_Factory(Provider associateName, Provider partnerPickRepo, Provider resources, Provider associateId) {
        this.repoProvider = partnerPickRepo;
        this.resourcesProvider = resources;
        this.associateIdProvider = associateId;
        this.associateNameProvider = associateName;
    }

    @Override // dagger.internal.Provider
    public final PartnerPickMetricsAssociateVM get() {
        // The id is cast to boxed Long, so a null from its provider survives the cast, while any
        // non-Long value throws ClassCastException.
        return new PartnerPickMetricsAssociateVM((PartnerPickRepo) this.repoProvider.get(), (Resources) this.resourcesProvider.get(), (Long) this.associateIdProvider.get(), (String) this.associateNameProvider.get());
    }
}
