package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.data.driver.DriverProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the parent for the DriverProvider on every get() and keeps no copy.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DriverProviderProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DriverProviderProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    DriverProvider driverProvider = this.parent.driverProvider();
    // Throws instead of returning null if the parent has no DriverProvider.
    Preconditions.checkNotNullFromComponent(driverProvider);
    return driverProvider;
  }
}
