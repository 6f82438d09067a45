package com.instacart.shopper.partner_pick_breaks.landing;

import dagger.internal.Provider;

public final class DaggerPartnerPickBreaksLandingComponent {
  public static final class PartnerPickBreaksLandingComponentImpl {
    public static final class BreaksAnalyticsProvider implements Provider {
      public final PartnerPickBreaksLandingComponentParent parent;

      public BreaksAnalyticsProvider(
          PartnerPickBreaksLandingComponentParent parent) {
        this.parent = parent;
      }

      /**
       * Passes on whatever the parent returns, null included, on every call. No caching or null check
       * is done here.
       */
      @Override
      public final Object get() {
        return parent.breaksAnalytics();
      }
    }

    public static final class BreaksRepoProvider implements Provider {
      public final PartnerPickBreaksLandingComponentParent parent;

      public BreaksRepoProvider(
          PartnerPickBreaksLandingComponentParent parent) {
        this.parent = parent;
      }

      /**
       * Delegates to the parent on every call, with no caching, so any sharing of the repo depends on
       * the parent.
       */
      @Override
      public final Object get() {
        return parent.breaksRepo();
      }
    }
  }
}
