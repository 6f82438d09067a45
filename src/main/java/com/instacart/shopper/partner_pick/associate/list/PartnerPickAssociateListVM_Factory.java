/*
 * Builds a PartnerPickAssociateListVM from a repo provider, a fixed ranked associate list and an
 * analytics object. The repo and list are read through their providers on each get, while
 * analytics is fetched from the parent component that the analytics provider holds.
 */
package com.instacart.shopper.partner_pick.associate.list;

import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl;
import com.instacart.shopper.partner_pick.PartnerPickRepo;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

public final class PartnerPickAssociateListVM_Factory implements Factory {
    public final Provider repoProvider;
    public final InstanceFactory rankedAssociatesProvider;

    /**
     * Kept so get can reach its parent field, not for its own get method.
     */
    public final DaggerPartnerPickAssociateListComponent.PartnerPickAssociateListComponentImpl.PartnerPickAnalyticsProvider analyticsProvider;

    public PartnerPickAssociateListVM_Factory(Provider partnerPickRepo, InstanceFactory rankedAssociates, DaggerPartnerPickAssociateListComponent.PartnerPickAssociateListComponentImpl.PartnerPickAnalyticsProvider partnerPickAnalytics) {
        this.repoProvider = partnerPickRepo;
        this.rankedAssociatesProvider = rankedAssociates;
        this.analyticsProvider = partnerPickAnalytics;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        // Goes through the parent's partnerPickAnalytics rather than the provider's get, so the VM
        // receives whatever that parent returns; a null parent throws NullPointerException here.
        PartnerPickAnalyticsImpl analytics = analyticsProvider.parent.partnerPickAnalytics();
        return new PartnerPickAssociateListVM((PartnerPickRepo)repoProvider.get(), (List)rankedAssociatesProvider.get(), analytics);
    }
}
