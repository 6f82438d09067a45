package com.instacart.shopper.partner_pick.associate.list;

import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsShopperOverview;
import com.telvaren.mvi.ISViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class DaggerPartnerPickAssociateListComponent {
  public static PartnerPickAssociateListComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PartnerPickAssociateListComponent.Factory {
    /** The ranked list may be null (no extra in the intent) and is handed on as is. */
    @Override
    public PartnerPickAssociateListComponent create(List<PartnerPickMetricsShopperOverview> rankedAssociatesDefault,
        PartnerPickAssociateListComponent.Parent parent) {
      Preconditions.checkNotNull(parent);
      return new PartnerPickAssociateListComponentImpl(parent, rankedAssociatesDefault);
    }
  }

  public static final class PartnerPickAssociateListComponentImpl implements PartnerPickAssociateListComponent {
    public final PartnerPickAssociateListComponent.Parent parent;
    public final List<PartnerPickMetricsShopperOverview> rankedAssociatesDefault;

    public PartnerPickAssociateListComponentImpl(PartnerPickAssociateListComponent.Parent parent,
        List<PartnerPickMetricsShopperOverview> rankedAssociatesDefault) {
      this.parent = parent;
      this.rankedAssociatesDefault = rankedAssociatesDefault;
    }

    /**
     * The view model gets the parent's repo and analytics and this component's ranked list each
     * time the factory creates it.
     */
    @Override
    public ISViewModelFactory<PartnerPickAssociateListVM> getViewModelFactory() {
      return new ISViewModelFactory<PartnerPickAssociateListVM>(new PartnerPickAssociateListVM_Factory(
          new PartnerPickRepoProvider(parent),
          (InstanceFactory) InstanceFactory.createNullable(rankedAssociatesDefault),
          new PartnerPickAnalyticsProvider(parent)));
    }

    /**
     * Forwards each get to the parent's analytics; any reuse of one instance is up to the parent.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickAssociateListComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickAssociateListComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickAnalytics();
        }
    }

    /**
     * Asks the parent for the repo on every get; no caching at this level.
     */
    public static final class PartnerPickRepoProvider implements Provider {
        public final PartnerPickAssociateListComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickAssociateListComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
