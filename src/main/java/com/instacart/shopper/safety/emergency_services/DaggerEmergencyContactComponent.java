package com.instacart.shopper.safety.emergency_services;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerEmergencyContactComponent {
  public static final class EmergencyContactComponentImpl {
    public static final class AnalyticsApiProvider
        implements Provider {
      public final EmergencyContactComponentParent emergencyContactComponentParent;

      public AnalyticsApiProvider(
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

    /**
     * Supplies EmergencyServicesApi by delegating to the parent component.
     */
    public static final class EmergencyServicesApiProvider
        implements Provider {
      public final EmergencyContactComponentParent emergencyContactComponentParent;

      public EmergencyServicesApiProvider(
          EmergencyContactComponentParent emergencyContactComponentParent) {
        this.emergencyContactComponentParent = emergencyContactComponentParent;
      }

      /**
       * Nothing is cached, so each call asks the parent again. A null from the parent throws
       * NullPointerException instead of being returned.
       */
      @Override
      public final Object get() {
        EmergencyServicesApi emergencyServicesApi = emergencyContactComponentParent.emergencyServicesApi();
        Preconditions.checkNotNullFromComponent(emergencyServicesApi);
        return emergencyServicesApi;
      }
    }
  }
}
