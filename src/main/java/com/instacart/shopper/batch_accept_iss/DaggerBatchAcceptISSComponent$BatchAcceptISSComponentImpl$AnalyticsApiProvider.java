package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.analytics.AnalyticsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Delegates to the parent on every get() with no caching.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$AnalyticsApiProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$AnalyticsApiProvider(BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    AnalyticsApi analyticsApi = this.parent.analyticsApi();
    // Throws if the parent returns null, so callers never receive a null AnalyticsApi.
    Preconditions.checkNotNullFromComponent(analyticsApi);
    return analyticsApi;
  }
}
