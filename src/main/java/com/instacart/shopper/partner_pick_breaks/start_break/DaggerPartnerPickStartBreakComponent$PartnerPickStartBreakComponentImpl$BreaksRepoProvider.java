package com.instacart.shopper.partner_pick_breaks.start_break;

import dagger.internal.Provider;

public final class DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$BreaksRepoProvider implements Provider {
  public final PartnerPickStartBreakComponent$Parent parent;

  public DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$BreaksRepoProvider(
      PartnerPickStartBreakComponent$Parent parent) {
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
