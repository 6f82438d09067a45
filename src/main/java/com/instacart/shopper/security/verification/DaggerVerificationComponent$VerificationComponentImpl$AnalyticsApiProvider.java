package com.instacart.shopper.security.verification;

import com.instacart.shopper.analytics.AnalyticsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the parent for AnalyticsApi on every get() and keeps nothing between calls.
 */
public final class DaggerVerificationComponent$VerificationComponentImpl$AnalyticsApiProvider implements Provider {
  public final VerificationComponentParent verificationComponentParent;

  public DaggerVerificationComponent$VerificationComponentImpl$AnalyticsApiProvider(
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
