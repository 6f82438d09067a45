package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.api.driver.ISDriverRepoApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Fetches the driver repo from the parent on every call, with no caching.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DriverRepoApiProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DriverRepoApiProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    ISDriverRepoApi iSDriverRepoApi = this.parent.driverRepoApi();
    // A null from the parent throws here instead of reaching the injected class.
    Preconditions.checkNotNullFromComponent(iSDriverRepoApi);
    return iSDriverRepoApi;
  }
}
