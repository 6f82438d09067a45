/*
 * Dagger factory that builds a new HealthCareSubsidyAnalyticsImpl on each get call, taking the
 * analytics dependency from the held provider.
 */
package com.instacart.shopper.health_care_subsidy;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider;

import dagger.internal.Factory;

public final class HealthCareSubsidyAnalyticsImpl_Factory implements Factory<HealthCareSubsidyAnalyticsImpl> {
  public final ClientMonitoringProvider analyticsApiProvider;

  public HealthCareSubsidyAnalyticsImpl_Factory(ClientMonitoringProvider analyticsApiProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public HealthCareSubsidyAnalyticsImpl get() {
    // The provider's result is cast, so it must be an AnalyticsApi or get throws
    // ClassCastException.
    return new HealthCareSubsidyAnalyticsImpl((AnalyticsApi) analyticsApiProvider.get());
  }
}
