package com.instacart.shopper.partner_pick.metrics.store;

import com.telvaren.mvi.ISViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickMetricsStoreComponent {
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public PartnerPickMetricsStoreComponentImpl create(PartnerPickMetricsStoreComponent.Parent parent) {
      Preconditions.checkNotNull(parent);
      return new PartnerPickMetricsStoreComponentImpl(parent);
    }
  }

  public static final class PartnerPickMetricsStoreComponentImpl {
    public final PartnerPickMetricsStoreComponent.Parent parent;

    public PartnerPickMetricsStoreComponentImpl(PartnerPickMetricsStoreComponent.Parent parent) {
      this.parent = parent;
    }

    /**
     * The view model is built from the parent's repo and analytics each time the factory creates it.
     */
    public void inject(PartnerPickMetricsStoreFragment fragment) {
      fragment.setVmFactory(new ISViewModelFactory<PartnerPickMetricsStoreVM>(new PartnerPickMetricsStoreVM_Factory(
          new PartnerPickRepoProvider(parent), new PartnerPickAnalyticsProvider(parent))));
      fragment.setIntentProvider(Preconditions.checkNotNullFromComponent(parent.intentProvider()));
    }

    /**
     * Forwards each get to the parent's analytics; nothing is cached here.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickMetricsStoreComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickMetricsStoreComponent.Parent parent) {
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
        public final PartnerPickMetricsStoreComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickMetricsStoreComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
