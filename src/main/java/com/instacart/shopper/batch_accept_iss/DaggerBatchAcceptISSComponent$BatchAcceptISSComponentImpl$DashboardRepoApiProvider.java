package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DashboardRepoApiProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$DashboardRepoApiProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Forwards to the parent on each call. A null result is returned without a check.
    return this.parent.dashboardRepoApi();
  }
}
