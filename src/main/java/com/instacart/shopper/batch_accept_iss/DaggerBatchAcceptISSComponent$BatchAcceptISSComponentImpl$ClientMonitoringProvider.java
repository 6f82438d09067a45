package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.client.monitoring.ClientMonitoringApi;
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent$Parent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * One provider class serves two bindings. classId selects which one, and parent must be of the
 * type that branch casts to.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$ClientMonitoringProvider implements Provider {
  public final int classId;

  public final Object parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$ClientMonitoringProvider(
      Object parent, int classId) {
    this.classId = classId;
    this.parent = parent;
  }

  @Override
  public Object get() {
    // 0 reads clientMonitoring from a BatchAcceptISSComponent$Parent. Any other value reads
    // analyticsApi from a HealthCareSubsidyComponent$Parent. A mismatched parent throws
    // ClassCastException.
    switch (classId) {
      case 0: {
        ClientMonitoringApi clientMonitoringApi = ((BatchAcceptISSComponent$Parent) parent).clientMonitoring();
        Preconditions.checkNotNullFromComponent(clientMonitoringApi);
        return clientMonitoringApi;
      }
      default: {
        AnalyticsApi analyticsApi = ((HealthCareSubsidyComponent$Parent) parent).analyticsApi();
        Preconditions.checkNotNullFromComponent(analyticsApi);
        return analyticsApi;
      }
    }
  }
}
