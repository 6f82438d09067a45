package com.instacart.shopper.partner_pick_breaks.landing;

import dagger.internal.Provider;

public final class DaggerPartnerPickBreaksLandingComponent$PartnerPickBreaksLandingComponentImpl$BreaksAnalyticsProvider implements Provider {
  public final PartnerPickBreaksLandingComponent$Parent parent;

  public DaggerPartnerPickBreaksLandingComponent$PartnerPickBreaksLandingComponentImpl$BreaksAnalyticsProvider(
      PartnerPickBreaksLandingComponent$Parent parent) {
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
