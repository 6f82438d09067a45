package com.instacart.shopper.partner_pick_breaks.start_break;

import dagger.internal.Provider;

public final class DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$PartnerPickRouletteProviderProvider implements Provider {
  public final PartnerPickStartBreakComponent$Parent parent;

  public DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$PartnerPickRouletteProviderProvider(
      PartnerPickStartBreakComponent$Parent parent) {
    this.parent = parent;
  }

  /**
   * Returns the parent's value unchecked. PartnerPickStartBreakVM_Factory never calls this and
   * reads parent itself.
   */
  @Override
  public final Object get() {
    return parent.partnerPickRouletteProvider();
  }
}
