package com.instacart.shopper.security.verification;

import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.partner_pick.metrics.associate.host.PartnerPickMetricsAssociateHostComponent$Parent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * One provider class serves two bindings, chosen by classId. The parent is stored as Object and
 * cast separately in each case.
 */
public final class DaggerVerificationComponent$VerificationComponentImpl$VerificationApiProvider implements Provider {
  public final int classId;

  public final Object verificationComponentParent;

  public DaggerVerificationComponent$VerificationComponentImpl$VerificationApiProvider(Object verificationComponentParent, int classId) {
    this.classId = classId;
    this.verificationComponentParent = verificationComponentParent;
  }

  @Override
  public final Object get() {
    // Only 0 selects VerificationApi. Any other classId falls through to DriverProvider, and the
    // parent must then implement PartnerPickMetricsAssociateHostComponent$Parent or the cast
    // throws ClassCastException.
    switch (classId) {
      case 0: // com.instacart.shopper.security.verification.data.VerificationApi
      return ((VerificationComponentParent) verificationComponentParent).verificationApi();

      default: { // com.instacart.shopper.data.driver.DriverProvider
        DriverProvider provider = ((PartnerPickMetricsAssociateHostComponent$Parent) verificationComponentParent).driverProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }
  }
}
