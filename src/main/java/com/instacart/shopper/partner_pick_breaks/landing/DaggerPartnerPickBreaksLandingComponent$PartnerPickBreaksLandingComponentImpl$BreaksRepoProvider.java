package com.instacart.shopper.partner_pick_breaks.landing;

import dagger.internal.Provider;

public final class DaggerPartnerPickBreaksLandingComponent$PartnerPickBreaksLandingComponentImpl$BreaksRepoProvider implements Provider {
  public final PartnerPickBreaksLandingComponent$Parent parent;

  public DaggerPartnerPickBreaksLandingComponent$PartnerPickBreaksLandingComponentImpl$BreaksRepoProvider(
      PartnerPickBreaksLandingComponent$Parent parent) {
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
