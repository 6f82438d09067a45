package com.instacart.shopper.security.verification;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.partner_pick.metrics.associate.host.PartnerPickMetricsAssociateHostComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVerificationComponent {
  public static final class VerificationComponentImpl {
    /**
     * Asks the parent for AnalyticsApi on every get() and keeps nothing between calls.
     */
    public static final class AnalyticsApiProvider implements Provider {
      public final VerificationComponentParent verificationComponentParent;

      public AnalyticsApiProvider(
          VerificationComponentParent verificationComponentParent) {
        this.verificationComponentParent = verificationComponentParent;
      }

      @Override
      public final Object get() {
        AnalyticsApi api = verificationComponentParent.analyticsApi();
        // Throws at once if the parent returns null, so a null never reaches VerificationVM_Factory.
        Preconditions.checkNotNullFromComponent(api);
        return api;
      }
    }

    /**
     * Reads DriverProvider from the parent on every get(). No value is kept between calls.
     */
    public static final class DriverProviderProvider implements Provider {
      public final VerificationComponentParent verificationComponentParent;

      public DriverProviderProvider(
          VerificationComponentParent verificationComponentParent) {
        this.verificationComponentParent = verificationComponentParent;
      }

      @Override
      public final Object get() {
        DriverProvider provider = verificationComponentParent.driverProvider();
        // Throws immediately if the parent returns null, so consumers never receive a null
        // DriverProvider.
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * One provider class serves two bindings, chosen by classId. The parent is stored as Object and
     * cast separately in each case.
     */
    public static final class VerificationApiProvider implements Provider {
      public final int classId;

      public final Object verificationComponentParent;

      public VerificationApiProvider(Object verificationComponentParent, int classId) {
        this.classId = classId;
        this.verificationComponentParent = verificationComponentParent;
      }

      @Override
      public final Object get() {
        // Only 0 selects VerificationApi. Any other classId falls through to DriverProvider, and the
        // parent must then implement PartnerPickMetricsAssociateHostComponent.Parent or the cast
        // throws ClassCastException.
        switch (classId) {
          case 0: // com.instacart.shopper.security.verification.data.VerificationApi
          return ((VerificationComponentParent) verificationComponentParent).verificationApi();

          default: { // com.instacart.shopper.data.driver.DriverProvider
            DriverProvider provider = ((PartnerPickMetricsAssociateHostComponent.Parent) verificationComponentParent).driverProvider();
            Preconditions.checkNotNullFromComponent(provider);
            return provider;
          }
        }
      }
    }
  }
}
