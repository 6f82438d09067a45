/*
 * Supplies VerificationVM through Dagger: each get() builds a new view model from a driver
 * provider, the verification API and the analytics API. All three come from providers of the
 * verification component, which are kept in final fields.
 */
package com.instacart.shopper.security.verification;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.security.verification.data.VerificationApi;

import dagger.internal.Factory;

public final class VerificationVM_Factory implements Factory<VerificationVM> {
  public final DaggerVerificationComponent.VerificationComponentImpl.DriverProviderProvider driverProvider;

  public final DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider verificationApiProvider;

  public final DaggerVerificationComponent.VerificationComponentImpl.AnalyticsApiProvider analyticsApiProvider;

  public VerificationVM_Factory(
      DaggerVerificationComponent.VerificationComponentImpl.DriverProviderProvider driverProvider,
      DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider verificationApiProvider,
      DaggerVerificationComponent.VerificationComponentImpl.AnalyticsApiProvider analyticsApiProvider) {
    this.driverProvider = driverProvider;
    this.verificationApiProvider = verificationApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public final VerificationVM get() {
    // Calls the providers in order (driver, verification API, analytics) and casts each untyped
    // result to the type the constructor takes. A new view model is returned every time.
    return new VerificationVM((DriverProvider) driverProvider.get(),
        (VerificationApi) verificationApiProvider.get(), (AnalyticsApi) analyticsApiProvider.get());
  }
}
