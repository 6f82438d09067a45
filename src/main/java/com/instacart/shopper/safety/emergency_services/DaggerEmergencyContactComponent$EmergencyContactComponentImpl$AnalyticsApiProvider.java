package com.instacart.shopper.safety.emergency_services;

import com.instacart.shopper.analytics.AnalyticsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerEmergencyContactComponent$EmergencyContactComponentImpl$AnalyticsApiProvider
    implements Provider {
  public final EmergencyContactComponentParent emergencyContactComponentParent;

  public DaggerEmergencyContactComponent$EmergencyContactComponentImpl$AnalyticsApiProvider(
      EmergencyContactComponentParent emergencyContactComponentParent) {
    this.emergencyContactComponentParent = emergencyContactComponentParent;
  }

  /**
   * Reads from the parent component on every call, with no caching. A null result makes
   * checkNotNullFromComponent throw NullPointerException.
   */
  @Override
  public final Object get() {
    AnalyticsApi analyticsApi = emergencyContactComponentParent.analyticsApi();
    Preconditions.checkNotNullFromComponent(analyticsApi);
    return analyticsApi;
  }
}
