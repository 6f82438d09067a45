package com.instacart.shopper.partner_pick_breaks.start_break;

import com.instacart.shopper.data.driver.DriverProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$DriverProviderProvider implements Provider {
  public final PartnerPickStartBreakComponent$Parent parent;

  public DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$DriverProviderProvider(
      PartnerPickStartBreakComponent$Parent parent) {
    this.parent = parent;
  }

  /**
   * Unlike the repo provider, this rejects a null from the parent.
   */
  @Override
  public final Object get() {
    DriverProvider provider = parent.driverProvider();
    // Throws NullPointerException on null, so the view model never receives a missing driver
    // provider.
    Preconditions.checkNotNullFromComponent(provider);
    return provider;
  }
}
